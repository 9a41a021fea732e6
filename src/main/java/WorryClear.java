/*
 * A JavaFX window that picks a random result in three modes: a fortune draw over seven fixed
 * images and words, a two-way choice, and a custom roulette over 3 to MaxNum user-entered options.
 * The radio handler only enables or disables the count combo box and the settings button, and
 * ModeChecker turns those enable states back into nowMode. The settings window st is rebuilt by
 * InstWindow, and its register button copies the text fields into txt. The start button runs `run`
 * on a new thread, which animates by sleeping and posting image and text changes through
 * Platform.runLater. The stop press reaches that thread only through the volatile flag Ron.
 */
import java.util.ArrayList;
import java.util.Random;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Stage;

public class WorryClear extends Application implements Runnable
{
	public void start(Stage p) throws Exception
	{
		//イベントクラスのインスタンス化
		RadioEventHandler reh = new RadioEventHandler();
		DecisionEventHandler deh = new DecisionEventHandler();
		
		//アプリケーション≫左上画像
		ImageView v = new ImageView(new Image("image/Application.png"));

		
		ToggleGroup mG = new ToggleGroup();
		mode[0] = new RadioButton("おみくじ");
		mode[1] = new RadioButton("2択");
		mode[2] = new RadioButton("カスタム");
		
		mode[0].setId("Omikuzi");
		mode[1].setId("Twice");
		mode[2].setId("Custom");
		
		mode[0].setTextFill(Color.WHITE);
		mode[1].setTextFill(Color.WHITE);
		mode[2].setTextFill(Color.WHITE);
		
		//ラジオボタンに選択されたときに発生するイベントを設定
		mode[0].addEventHandler(ActionEvent.ANY,reh);
		mode[1].addEventHandler(ActionEvent.ANY,reh);
		mode[2].addEventHandler(ActionEvent.ANY,reh);
		
		// Omikuzi starts selected to match num and setting both starting disabled, because
		// ModeChecker reads exactly that pair as "Omikuzi".
		mode[0].setSelected(true);
		
		for(int i=0;i<mode.length;i++)
			mode[i].setToggleGroup(mG);
		
		// Offers counts 3 through MaxNum, which is 18 entries for 20.
		String[] temp = new String[MaxNum-2];
		for(int i=0;i<MaxNum-2;i++)
			temp[i] = String.valueOf(i+3);
		num.getItems().addAll(temp);
		// An enabled combo box is what ModeChecker treats as Custom mode, so it stays disabled
		// until the Custom radio button is chosen.
		num.setDisable(true);
		
		Label Com = new Label("個");
		
		//設定ボタンが押されたときに発生するイベントを設定
		setting.setId("Set");
		// Disabled in Omikuzi mode and enabled in Twice mode; ModeChecker uses this state to tell
		// those two modes apart.
		setting.setDisable(true);
		setting.addEventHandler(ActionEvent.ANY,deh);

		
		//HBox(上部の設定用)
		HBox hb = new HBox();
		
		ObservableList ol = hb.getChildren();
		ol.addAll(mode);
		ol.add(num);
		ol.add(Com);
		ol.add(setting);
		
		hb.setPadding(new Insets(10));
		hb.setSpacing(5);
		hb.setBackground(new Background(new BackgroundFill(Color.SIENNA,null,null)));
		
		//左上部HBox
		HBox topBox = new HBox();
		ObservableList oh = topBox.getChildren();
		oh.add(v);
		oh.add(hb);
		topBox.setSpacing(5);
		
		topBox.setBackground(new Background(new BackgroundFill(Color.SIENNA,null,null)));
		
		// Paths carry no extension because ImageLoading appends ".png"; their order matches
		// OmikuziStr, so one index picks both the image and its word.
		String[] temp1={"Omikuzi/Daikichi","Omikuzi/Tyukichi","Omikuzi/Shokichi",
								"Omikuzi/kichi","Omikuzi/Suekichi","Omikuzi/Kyou",
								"Omikuzi/Daikyou"};
		ImageLoading(Omikuzi,temp1);
		
		// ImageLabel shows setImg, the ImageView whose image the worker thread swaps during a
		// spin.
		ImageLabel.setGraphic(setImg);
		
		Font f = new Font("HGSoeikakupoptai",28);
		StringLabel.setAlignment(Pos.CENTER);
		StringLabel.setFont(f);
		StringLabel.setBackground(new Background(new BackgroundFill(Color.LIGHTGRAY,null,null)));
		StringLabel.setText(setStr);
		
		startBtn.setFont(f);
		startBtn.setId("Rstart");
		startBtn.addEventHandler(ActionEvent.ANY, deh);
		
		Label n = new Label();
		
		// The MaxNum fields are created once and reused by every settings window, so typed text
		// survives closing and reopening it.
		for(int i=0;i<txf.length;i++)
			txf[i] = new TextField("");
		
		for(int i=0;i<Rulet.length;i++)
			Rulet[i] = new Image("image/Ru"+i+".png");
			
		// Five passes fill both halves: SpinImg[0..4] get the Bastu frames and SpinImg[5..9] the
		// Maru frames, e.g. i=2 loads Bastu02 into 2 and Maru02 into 7.
		for(int i=0;i<SpinImg.length/2;i++)
		{
			SpinImg[i] = new Image("twice/Bastu0"+i+".png");
			SpinImg[i+SpinImg.length/2] = new Image("twice/Maru0"+i+".png");
		}
		
		RadioButton[] r2 = new RadioButton[4];
		String[] name = {"デフォルト(水色)","緑","白","紫"};
		// These ids are the strings RadioEventHandler matches to pick a background colour.
		String[] idname = {"SKYBLUE","GREEN","WHITE","PURPLE"};
		ToggleGroup r2G = new ToggleGroup();
		for(int i=0;i<r2.length;i++)
		{
			r2[i] = new RadioButton(name[i]);
			r2[i].setId(idname[i]);
			r2[i].setToggleGroup(r2G);
			r2[i].addEventHandler(ActionEvent.ANY,reh);
		}
		r2[0].setSelected(true);
		
		hb3.getChildren().addAll(r2);
		hb3.setAlignment(Pos.CENTER_RIGHT);
		hb3.setBackground(new Background(new BackgroundFill(clr,null,null)));
		
		//左上の部分と色選択用ラジオボタンをまとめたVBox
		VBox top = new VBox();
		ObservableList oj = top.getChildren();
		oj.add(topBox);
		oj.add(hb3);
		
		top.setAlignment(Pos.CENTER);
		top.setBackground(new Background(new BackgroundFill(clr,null,null)));

		
		//画面中央要素の設定
		ObservableList ok = vb.getChildren();
		ok.add(top);
		ok.add(ImageLabel);
		ok.add(StringLabel);
		ok.add(startBtn);
		ok.add(n);
		
		vb.setSpacing(15);
		vb.setAlignment(Pos.CENTER);
		vb.setBackground(new Background(new BackgroundFill(clr,null,null)));
		
		//Stage設定
		Scene sc=new Scene(vb);
		// st is reused for every settings window and is owned by the main stage.
		st.initOwner(p);
		p.setScene(sc);
		p.setTitle("WorryClear");
		p.show();
	}
		
		/**
		 * Builds the settings window for the current mode: tempn fields, 2 for Twice or the chosen
		 * count for Custom. In Custom mode with no count chosen it shows a type-0 message instead,
		 * which builds the alert directly, as this runs on the FX thread. Any exception is only
		 * printed.
		 */
		public void InstWindow()
		{
			try{
				ModeChecker();
				
				int tempn = 2;
				if(nowMode.equals("Custom")&&num.getSelectionModel().getSelectedItem()==null)
					Message("ルーレット要素個数を指定して下さい","要素個数未入力",0);
				else
				{
					DecisionEventHandler d = new DecisionEventHandler();
					
					Font hp = new Font("HGSoeikakupoptai",20);
					Font rp = new Font("HGSoeikakupoptai",14);
					Label ok = new Label(nowMode+" モード");
					ok.setBackground(new Background(new BackgroundFill(Color.LIGHTPINK,null,null)));
					ok.setPrefWidth(350);
					ok.setAlignment(Pos.CENTER);
					ok.setFont(hp);
					
					Label n = new Label();
					n.setFont(rp);
					if(nowMode.equals("Custom"))
					{
						// The combo box offers only "3" to "20", so the parse yields 3..MaxNum and
						// tempn never exceeds txf.length.
						tempn = Integer.parseInt(num.getSelectionModel().getSelectedItem());
						n.setText(tempn+"個のボックスに文字を入力してください");
					}
					else if(nowMode.equals("Twice"))
					{
						n.setText("2個のボックスに文字を入力してください");
					}
					
					HBox[] j = new HBox[tempn];
					Label[] l = new Label[tempn];
						
					Tooltip[] tx = new Tooltip[tempn];
					
					for(int i=0;i<tempn;i++)
					{
						if(nowMode.equals("Twice"))
						{
							l[i] = new Label("");
							// With tempn 2, field 0 gets the Maru icon and field 1 the Bastu icon.
							if(i%2==0)
							{
								tx[i] = new Tooltip("WorryClear公式キャラクター：ツインちゃん\nツインテールを見るとおもわずにっこり");
								tx[i].setGraphic(new ImageView("image/miniMaru.png"));
								tx[i].setContentDisplay(ContentDisplay.TOP);
								l[i].setGraphic(new ImageView("image/miniMaru.png"));
							}
							else
							{
								tx[i] = new Tooltip("WorryClear公式キャラクター：ツインちゃん\nどんなに気を付けてもガムを踏んでしまう…");
								tx[i].setGraphic(new ImageView("image/miniBastu.png"));
								tx[i].setContentDisplay(ContentDisplay.TOP);
								l[i].setGraphic(new ImageView("image/miniBastu.png"));
							}
							txf[i].setPrefWidth(220);
							l[i].setTooltip(tx[i]);
						}
						else
						{
							// Labels for numbers 1 to 9 get one more space than those from 10 up,
							// so the text fields line up.
							if(i<9)
								l[i] = new Label("文字"+(i+1)+"   ");
							else
								l[i] = new Label("文字"+(i+1)+" ");
							tx[i] = new Tooltip("選択肢の1候補を隣のBOXに入力してください");
							l[i].setTooltip(tx[i]);
							txf[i].setPrefWidth(300);
						}
					
						j[i] = new HBox();
						j[i].getChildren().add(l[i]);
						j[i].getChildren().add(txf[i]);
						j[i].setAlignment(Pos.CENTER_LEFT);
					}
					
					Button ri = new Button("登録");
					ri.setId("ok");
					// The "ok" id sends this press to the branch that rebuilds txt and closes st.
					ri.addEventHandler(ActionEvent.ANY,d);
					ri.setFont(hp);

					VBox v = new VBox();
					ObservableList oi = v.getChildren();
					oi.add(ok);
					oi.add(n);
					oi.addAll(j);
					oi.add(ri);
					
					v.setSpacing(5);
					v.setPadding(new Insets(10));
					v.setAlignment(Pos.CENTER);
					v.setBackground(new Background(new BackgroundFill(clr,null,null)));
					Scene sc = new Scene(v);
					// A fresh Scene replaces the previous one each time, so the window takes the
					// current mode, count and colour.
					st.setScene(sc);
					st.setTitle("設定");
					st.show();
				}
			}catch(Exception e)
			{
				System.out.println("エラー："+e);
			}
		}
		
		//ラジオボタンイベント発生用
		private class RadioEventHandler implements EventHandler<ActionEvent>
		{
			public void handle(ActionEvent e)
			{
				// Mode ids only change enable states, which ModeChecker later reads back. Colour
				// ids set clr and repaint through SetBackground.
				RadioButton rb = (RadioButton)e.getTarget();
				
				if(rb.getId().equals("Omikuzi"))
				{
					num.setDisable(true);
					setting.setDisable(true);
				} else if(rb.getId().equals("Twice"))
				{
					num.setDisable(true);
					setting.setDisable(false);
				} else if(rb.getId().equals("Custom"))
				{
					num.setDisable(false);
					setting.setDisable(false);
				} else if(rb.getId().equals("SKYBLUE"))
				{
					clr = Color.SKYBLUE;
					SetBackground();
				} else if(rb.getId().equals("GREEN"))
				{
					clr = Color.LIGHTGREEN;
					SetBackground();
				} else if(rb.getId().equals("WHITE"))
				{
					clr = Color.WHITE;
					SetBackground();
				} else if(rb.getId().equals("PURPLE"))
				{
					clr = Color.LAVENDER;
					SetBackground();
				}
			}
		}
		//ボタンイベント発生用
		private class DecisionEventHandler implements EventHandler<ActionEvent>
		{
			public void handle(ActionEvent e)
			{
				Button b = (Button)e.getTarget();
				
				// A first press sets Ron and starts a spin. A press while Ron is set disables the
				// button and clears Ron, which MultiSelect reads to slow down and stop.
				if(b.getId().equals("Rstart")&&!Ron)
				{
					Ron = true;
					Roulette();
				}
				else if(b.getId().equals("Rstart")&&Ron)
					{
						startBtn.setDisable(true);
						Ron = false;
					}
				else if(b.getId().equals("Set"))
					InstWindow();
				else if(b.getId().equals("ok"))
				{
					ModeChecker();
					
					int tempn = 2;
					
					// Only the first tempn fields count; for Twice that is fields 0 and 1.
					if(nowMode.equals("Custom"))
						tempn = Integer.parseInt(num.getSelectionModel().getSelectedItem());
					
					if(txt.size()>0)
						txt.clear();
						
					for(int i=0;i<txf.length;i++)
					{						
						// Blank fields are skipped, so indices close up: with count 5 and field 2
						// empty, txt gets 4 entries. txt is shared by both modes, so a list
						// registered for one is reused by the other.
						if((!txf[i].getText().equals(""))&&i<tempn)
							txt.add(txf[i].getText());
					}
					st.close();
				}
			}
		}
	
	//ボタンを押して呼び出されるメソッド
	public void Roulette()
	{
		// nowMode is fixed here on the FX thread before the worker starts, so run sees the mode
		// that was current at the press.
		this.ModeChecker();
		new Thread(this).start();
	}
	
	//押しているモードを確認するためのメソッド
	public void ModeChecker()
	{		
		// num enabled means Custom. num and setting both disabled mean Omikuzi. num disabled with
		// setting enabled means Twice.
		if(num.isDisable())
		{
			if(setting.isDisable())
				nowMode = "Omikuzi";
			else
				nowMode = "Twice";
		}
		else
			nowMode = "Custom";
	}
	
	//配列に画像を格納するメソッド
	public void ImageLoading(Image[] img,String[] str)
	{
		// The loop runs over img.length, so str needs at least that many entries.
		for(int i=0;i<img.length;i++)
			img[i] = new Image(str[i]+".png");
	}
	
	//下地色を設定するメソッド
	private void SetBackground()
	{
		// The settings window takes clr only when InstWindow next builds it.
		hb3.setBackground(new Background(new BackgroundFill(clr,null,null)));
		vb.setBackground(new Background(new BackgroundFill(clr,null,null)));
	}
	
	/**
	 * Runs on the worker thread, so every UI change here is posted with Platform.runLater. Random
	 * is seeded from the clock.
	 */
	public void run()
	{
		Random ran = new Random(System.currentTimeMillis());
		// MultiSelect steps through these by its recount index; the free spin stays at 50 ms.
		int[] delays = {50,250,500,700,1000};
		
		switch(nowMode)
		{
			case "Omikuzi":
				//要素個数
				int no = Omikuzi.length;
				Platform.runLater(()->{
					startBtn.setText("ストップ");
					for(int i=0;i<mode.length;i++)
						mode[i].setDisable(true);
				});
				
				MultiSelect(no,delays,ran);
				break;
			case "Custom":
				// Custom needs at least 3 registered entries. Otherwise Ron is cleared so the next
				// press starts again, and the type-2 message posts its alert to the FX thread.
				if(txt.size()>2)
				{
					no = txt.size();
					Platform.runLater(()->{
						startBtn.setText("ストップ");
						num.setDisable(true);	
						setting.setDisable(true);
						for(int i=0;i<mode.length;i++)
						mode[i].setDisable(true);
					});
					MultiSelect(no,delays,ran);
				}
				else
				{
					Ron = false;
					Message("未登録","設定未完了",2);
				}
				break;
			case "Twice":
				//二択のため選択肢数は2
				Ron = false;
				if(txt.size()>1)
				{
					Platform.runLater(()->{
						startBtn.setDisable(true);
						num.setDisable(true);
						setting.setDisable(true);
						for(int i=0;i<mode.length;i++)
						mode[i].setDisable(true);
					});
					OneOfTwo(2,ran);
				}
				else
					Message("未登録","設定未完了",2);
				break;
			default:
				System.out.println("??? が選択されました");
		}
	}
	
	
	
	//複数要素ランダム選択のメソッド
	/* ＜引数＞int型	：	選べる選択肢個数
		 int配列	：	スレッドでsleepするための時間数値が入った配列
		 Randomクラス:	Randomクラスのインスタンス
		＜戻り値＞なし ※表示の更新はPlatformを使用してます
	*/
	public void MultiSelect(int no,int[] delays,Random ran)
	{
		// The display loop runs until a stop press clears Ron. Each pass shows index next and then
		// draws a different one. The runLater lambda reads the field setStr when it runs on the FX
		// thread, not when it is queued.
		int next = ran.nextInt(no);
		int previous=next;
		int recount = 0;
		int count = 0;
		
		for(;;)
		{	
			if(nowMode.equals("Omikuzi"))
			{
				Image img = Omikuzi[next];
				Platform.runLater(()->{setImg.setImage(img);});
				setStr = OmikuziStr[next];
			}
			else if(nowMode.equals("Custom"))
			{
				// count cycles the four Rulet frames 0..3 on its own, apart from the chosen
				// option.
				if(count>Rulet.length-1)
					count = 0;

				Image img = Rulet[count];
				Platform.runLater(()->{setImg.setImage(img);});
				setStr = txt.get(next) ;
				count++;
			}

			Platform.runLater(()->{StringLabel.setText(setStr);});
			
			//前回と異なる選択肢になるまで引き直す
			for(;previous==next;next = ran.nextInt(no)){}
			
			previous = next;
			
			// Once stop is pressed, Ron is false and each pass moves recount one step along delays,
			// so the display slows through 250, 500, 700 and 1000 ms and halts on the fifth
			// display after the press.
			if(!Ron&&recount<delays.length-1)
				recount++;
			else if(!Ron&&recount==delays.length-1)
			{
				// The final pass breaks before sleeping, so the value shown just before is the
				// result.
				Platform.runLater(()->{
					startBtn.setDisable(false);
					startBtn.setText("スタート");
				});
				
				// Only Custom re-enables num and setting, which restores the Custom enable pattern
				// for ModeChecker; in Omikuzi mode both stay disabled.
				if(nowMode.equals("Custom"))
					Platform.runLater(()->{						
						num.setDisable(false);
						setting.setDisable(false);
					});

				Platform.runLater(()->{
					for(int i=0;i<mode.length;i++)
						mode[i].setDisable(false);
				});
				break;
			}
			
			try{
				Thread.sleep(delays[recount]);
			}catch(Exception e){
				System.out.println(e);
			}
		}
	}
	
	//二択ランダム選択のメソッド
	public void OneOfTwo(int no,Random ran)
	{
		// temp picks the starting side. countRan gives 10 to 20 fast cycles and afterRan 3 to 7
		// slow ones. Each cycle plays five frames and flips strNo once.
		int temp = ran.nextInt(no);
		int countRan = ran.nextInt(11)+10;
		int afterRan = ran.nextInt(5)+3;
		int[] slowDelays = {50,100,250,350,500,700,1000};
		// Row afterRan-3 holds exactly afterRan indices into slowDelays, one per slow pass. For
		// afterRan 4, the row {0,2,4,6} gives frame delays of 50, 250, 500 and 1000 ms.
		int[][] slowSteps = {
			{0,2,6},
			{0,2,4,6},
			{0,1,2,4,6},
			{0,1,2,4,5,6},
			{0,1,2,3,4,5,6}
		};
		
		int imgNo,strNo;
		// For temp 0, imgNo starts at the Bastu frames with strNo 1, so after the first cycle
		// strNo flips to 0 and the label shows txt[0]. For temp 1, it starts at the Maru frames
		// (index 5) with strNo 0.
		if(temp==0)
		{
			imgNo=temp;		
			strNo = temp+1;
		}
		else
		{
			imgNo=SpinImg.length/2;
			strNo=0;
		}
		
		for(int i=0;i<countRan;i++)
		{
			// One cycle plays half of SpinImg, so imgNo moves to the other half: starting at 5, it
			// shows 5..9, reaches 10 and wraps to 0.
			for(int j=0;j<SpinImg.length/2;j++)
			{
				Image img = SpinImg[imgNo];
				Platform.runLater(()->{setImg.setImage(img);});
				imgNo++;
				try{
					//スレッドの機能（実行時間）を使用しタイマーを作り出して数秒ループをかける
					Thread.sleep(50);
				}catch(Exception e){
					System.out.println(e);
				}
			}
			
			//繰り返し時、前の画像から続けて画像表示できるようにするため
			if(imgNo>SpinImg.length-1)
				imgNo = 0;
			
			if(strNo==0)
				strNo=1;
			else
				strNo=0;

			setStr = txt.get(strNo);
			Platform.runLater(()->{StringLabel.setText(setStr);});
		}
		
		for(int i=0;i<afterRan;i++)
		{
			for(int j=0;j<SpinImg.length/2;j++)
			{
				Image img = SpinImg[imgNo];
				Platform.runLater(()->{setImg.setImage(img);});
				imgNo++;
				try{
					// All five frames of slow cycle i share one delay, taken from row afterRan-3
					// of slowSteps.
					Thread.sleep(slowDelays[slowSteps[afterRan-3][i]]);
				}catch(Exception e){
					System.out.println("残り："+e);
				}
			}
	
			if(imgNo>SpinImg.length-1)
				imgNo = 0;

			if(strNo==0)
				strNo=1;
			else
				strNo=0;

			setStr = txt.get(strNo);
			Platform.runLater(()->{StringLabel.setText(setStr);});
		}
		
		// setting is re-enabled while num stays disabled, so ModeChecker reads Twice again.
		Platform.runLater(()->{
			startBtn.setDisable(false);
			startBtn.setText("スタート");
			setting.setDisable(false);
			for(int i=0;i<mode.length;i++)
				mode[i].setDisable(false);
		});
	}
	
	
	//エラーメッセージ用のメソッド
	/* ＜引数＞String型 * 2個	:	メッセージに表示する文字列。1つ目はポップアップの詳細表記(種類0のときのみ使用)、2つ目はポップアップタイトル
		 int型	*  1個		:	メッセージポップアップの種類
	*/
	public void Message(String st0,String st1,int i)
	{
		// Nonzero types post a fixed hint through runLater, so the worker thread can call this.
		// Type 0 builds the alert at once and is called only from the FX thread, in InstWindow.
		if(i!=0)
		{
			Platform.runLater(()->{
			Alert al = new Alert(Alert.AlertType.NONE,"",ButtonType.YES);
			al.setTitle(st1);
			al.getDialogPane().setContentText("右上の\"設定\"ボタンより設定を確認して下さい");
			al.show();
			});
		}
		else
		{
			Alert al = new Alert(Alert.AlertType.NONE,"",ButtonType.YES);
			al.setTitle(st1);
			al.getDialogPane().setContentText(st0);
			al.show();
		}
	}
	
	public static void main(String args[])
	{
		launch(args);
	}
	
	/**
	 * Must be declared before txf, because field initializers run in order and txf sizes itself
	 * from MaxNum.
	 */
	private int MaxNum=20;
	
	private RadioButton[] mode = new RadioButton[3];
	private ComboBox<String> num = new ComboBox<>();
	private Button setting = new Button("設定");
	private Label ImageLabel = new Label();
	private Label StringLabel = new Label();
	/**
	 * Seven images paired by index with OmikuziStr.
	 */
	private Image[] Omikuzi = new Image[7];
	private Image[] Rulet = new Image[4];
	/**
	 * Two halves of five frames, as filled in start; OneOfTwo steps through one half per cycle.
	 */
	private Image[] SpinImg = new Image[10];
	private Button startBtn = new Button("スタート");
	private HBox hb3= new HBox();
	private VBox vb=new VBox();
	private Stage st=new Stage();

	/**
	 * The worker thread changes this only through runLater.
	 */
	private ImageView setImg = new ImageView("image/start.png");
	/**
	 * Written by the worker thread and read inside the runLater lambdas.
	 */
	private String setStr = "スタートボタンを押してね！";
	
	private Color clr=Color.SKYBLUE;
	private ImageView starting = new ImageView("image/start.png");
	
	private String[] OmikuziStr = {"大吉","中吉","小吉","吉","末吉","凶","大凶"};
	/**
	 * Written only by ModeChecker.
	 */
	private String nowMode = "Omikuzi";
	/**
	 * Volatile because the FX thread writes it on the stop press while the MultiSelect loop reads
	 * it on the worker thread.
	 */
	private volatile boolean Ron = false;
	
	private TextField[] txf = new TextField[MaxNum];
	
	/**
	 * Rebuilt by each registration and read by the worker thread during a spin.
	 */
	private ArrayList<String> txt = new ArrayList<>();
}
