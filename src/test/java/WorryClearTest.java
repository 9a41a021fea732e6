/*
 * Launches the real WorryClear application on the TestFX stage and drives it by clicking controls
 * found by id, then checks the label, windows and buttons that result. shown() reads the result
 * label and offThreadPictures() watches the big picture. register() fills the 設定 window and
 * waitUntilStopped() polls until a spin has ended. The tests cover the omikuji, Twice and Custom
 * modes, refused starts and the colour buttons. Each test gets a fresh window because
 * closeWindows() removes every stage afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxToolkit;
import org.testfx.framework.junit5.ApplicationTest;
import org.testfx.util.WaitForAsyncUtils;

// Drives the real WorryClear window through its own controls.
public class WorryClearTest extends ApplicationTest
{
	private static final String PROMPT = "スタートボタンを押してね！";
	private Stage main;

	@Override
	public void start(Stage stage) throws Exception
	{
		// Kept so that the helpers search only this stage's scene root, not every open window.
		main = stage;
		new WorryClear().start(stage);
	}

	@AfterEach
	public void closeWindows() throws Exception
	{
		// Removes dialogs such as 設定未完了 so that open() in the next test cannot see windows left
		// over from this one.
		FxToolkit.cleanupStages();
	}

	private Button startButton()
	{
		return lookup("#Rstart").queryButton();
	}

	private String shown()
	{
		// The result label is found only by its font size of 28, and queryLabeled fails if no
		// label has that size.
		return from(main.getScene().getRoot()).lookup((Node n) -> n instanceof Label
				&& ((Label)n).getFont().getSize() == 28).queryLabeled().getText();
	}

	// Collects the threads that change the big picture other than the FX thread.
	private Set<String> offThreadPictures()
	{
		// Matches on the image shown now, so this must be called while the start picture is still
		// up, before スタート is pressed.
		ImageView view = from(main.getScene().getRoot()).lookup((Node n) -> n instanceof ImageView
				&& ((ImageView)n).getImage().getUrl().endsWith("start.png")).query();
		// A concurrent set is needed because the listener may run on a thread other than the test
		// thread.
		Set<String> off = ConcurrentHashMap.newKeySet();
		view.imageProperty().addListener((o, was, now) -> {
			// Any name recorded here makes assertHaltedOn fail, because that method expects the
			// set to be empty.
			if(!Platform.isFxApplicationThread())
				off.add(Thread.currentThread().getName());
		});
		return off;
	}

	private boolean open(String title)
	{
		// Hidden stages with a matching title do not count as open.
		return listWindows().stream().anyMatch(w -> w instanceof Stage
				&& title.equals(((Stage)w).getTitle()) && w.isShowing());
	}

	// Fills the boxes of the 設定 window in order (a null leaves that box blank), then presses 登録.
	private void register(String... entries)
	{
		Window w = window("設定");
		// The copied list fixes the lookup order that entries are matched against, and the count
		// must equal the number of entries.
		List<TextField> boxes = List.copyOf(from(w.getScene().getRoot()).lookup(".text-field").queryAllAs(TextField.class));
		assertEquals(entries.length, boxes.size());
		for(int i=0;i<entries.length;i++)
		{
			// The box is cleared on the FX thread, so a null entry leaves it blank; for example,
			// the third box stays empty for Red, Blue, null, Gold.
			interact(boxes.get(i)::clear);
			if(entries[i] != null)
				clickOn(boxes.get(i)).write(entries[i]);
		}
		clickOn("#ok");
		// A successful registration must close the 設定 window.
		assertFalse(open("設定"));
	}

	private void waitUntilStopped() throws Exception
	{
		// Polls until the button is enabled and reads スタート again, and throws if that takes longer
		// than 40 seconds.
		WaitForAsyncUtils.waitFor(40, TimeUnit.SECONDS,
				() -> !startButton().isDisabled() && startButton().getText().equals("スタート"));
		// Flushes pending events so that shown() reads the final label.
		WaitForAsyncUtils.waitForFxEvents();
	}

	// Waits for the spin to end and checks that it halted on one of the choices, that the picture
	// changed only on the FX thread and that the mode buttons are enabled again.
	private String assertHaltedOn(Set<String> off, String... choices) throws Exception
	{
		waitUntilStopped();
		String result = shown();
		assertTrue(List.of(choices).contains(result), result);
		assertTrue(off.isEmpty(), off.toString());
		for(String id : new String[]{"#Omikuzi","#Twice","#Custom"})
			assertFalse(lookup(id).query().isDisabled(), id);
		return result;
	}

	// スタート with too few registered entries shows 設定未完了 and spins nothing.
	private void assertStartRefused()
	{
		clickOn("#Rstart");
		WaitForAsyncUtils.waitForFxEvents();
		assertTrue(open("設定未完了"));
		assertEquals(PROMPT, shown());
		assertEquals("スタート", startButton().getText());
	}

	private void chooseCount(String count)
	{
		ComboBox<String> num = lookup(".combo-box").queryComboBox();
		interact(() -> num.getSelectionModel().select(count));
	}

	@Test
	public void startShowsMainWindow()
	{
		assertEquals("WorryClear", main.getTitle());
		assertEquals(PROMPT, shown());
		assertEquals("スタート", startButton().getText());
	}

	@Test
	public void omikujiHaltsOnAFortune() throws Exception
	{
		Set<String> off = offThreadPictures();
		clickOn("#Rstart");
		assertEquals("ストップ", startButton().getText());
		assertTrue(lookup("#Twice").query().isDisabled());
		// Lets the spin run before the second press stops it.
		sleep(300);
		clickOn("#Rstart");
		// The button stays disabled while the spin slows to a halt.
		assertTrue(startButton().isDisabled());
		String fortune = assertHaltedOn(off, "大吉","中吉","小吉","吉","末吉","凶","大凶");
		// The label must still be the same after 1.2 seconds, which shows the halt was final.
		sleep(1200);
		assertEquals(fortune, shown());
	}

	@Test
	public void twiceFlipsToOneOfTwoEntries() throws Exception
	{
		clickOn("#Twice");
		clickOn("#Set");
		register("Apple", "Banana");
		Set<String> off = offThreadPictures();
		// Only one press is made here, so in this mode the spin ends without a stop press.
		clickOn("#Rstart");
		assertHaltedOn(off, "Apple", "Banana");
		assertFalse(lookup("#Set").query().isDisabled());
	}

	@Test
	public void twiceWithoutEntriesRefusesToSpin()
	{
		clickOn("#Twice");
		assertStartRefused();
	}

	@Test
	public void customHaltsOnAFilledEntry() throws Exception
	{
		clickOn("#Custom");
		chooseCount("4");
		clickOn("#Set");
		// With the third box blank, only three of the four entries can be drawn.
		register("Red", "Blue", null, "Gold");
		Set<String> off = offThreadPictures();
		clickOn("#Rstart");
		assertEquals("ストップ", startButton().getText());
		sleep(500);
		clickOn("#Rstart");
		assertHaltedOn(off, "Red", "Blue", "Gold");
		assertFalse(lookup("#Set").query().isDisabled());
	}

	@Test
	public void customSettingWithoutCountAsksForIt()
	{
		clickOn("#Custom");
		clickOn("#Set");
		assertTrue(open("要素個数未入力"));
		assertFalse(open("設定"));
	}

	@Test
	public void customSecondRegistrationReplacesTheList()
	{
		clickOn("#Custom");
		chooseCount("3");
		clickOn("#Set");
		register("Red", "Blue", "Gold");
		clickOn("#Set");
		// A refused start after this shows that the new list replaced the first one rather than
		// being added to it.
		register("Red", "Blue", null);
		assertStartRefused();
	}

	@Test
	public void colourButtonsSetTheBackground()
	{
		String[] ids = {"#GREEN","#WHITE","#PURPLE","#SKYBLUE"};
		// Matched to ids by index.
		Color[] colours = {Color.LIGHTGREEN,Color.WHITE,Color.LAVENDER,Color.SKYBLUE};
		for(int i=0;i<ids.length;i++)
		{
			clickOn(ids[i]);
			// Only the first fill of the root background is checked.
			assertEquals(colours[i], ((Region)main.getScene().getRoot()).getBackground().getFills().get(0).getFill(), ids[i]);
		}
	}
}
