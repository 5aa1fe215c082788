/*
 * Drives the box model through its Swing controls, then checks the model's counters, running
 * averages and trace against what the controls did. Each test builds the model on the event
 * dispatch thread and clicks buttons or enters text there. It then reads model fields and view
 * widgets directly. After every test, close runs the model's exit path and disposes any frame the
 * test opened, so no timer or window carries into the next test. The trace gets one point at time
 * 0 and one more per display.
 */
package users.davidson.wochristian.stp.PartionedBox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.display.PlottingPanel;

import appletviewer.AppletViewer;

public class PartionedBoxTest {
	private PartionedBox model;
	private JFrame frame;

	/**
	 * invokeAndWait blocks until the action has run on the event dispatch thread, so the state
	 * read on the next line already reflects it; an exception thrown inside reaches the test
	 * wrapped by invokeAndWait.
	 */
	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	private void open() throws Exception {
		onEdt(() -> model = new PartionedBox());
	}

	@After
	public void close() throws Exception {
		onEdt(() -> {
			// _onExit pauses the simulation's timer and disposes the model's windows; without it
			// the loop could keep stepping after the test ends.
			if (model != null) model._onExit();
			if (frame != null) frame.dispose();
		});
	}

	/**
	 * Collects depth first, each parent before its children, so widgets nested inside panels are
	 * found too.
	 */
	private static List<Component> components(Container container) {
		List<Component> all = new ArrayList<Component>();
		for (Component child : container.getComponents()) {
			all.add(child);
			if (child instanceof Container) all.addAll(components((Container) child));
		}
		return all;
	}

	/**
	 * Only a frame that is showing and whose title matches exactly counts; if none does, the test
	 * fails naming the title.
	 */
	private static JFrame showing(String title) {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && title.equals(frame.getTitle())) return (JFrame) frame;
		}
		throw new AssertionError("no window " + title);
	}

	private void click(AbstractButton button) throws Exception {
		onEdt(button::doClick);
	}

	private void enter(JTextField field, String text) throws Exception {
		onEdt(() -> {
			field.setText(text);
			// setText alone fires no action listener; postActionEvent runs them as pressing Enter
			// would, which is what makes the model read the field.
			field.postActionEvent();
		});
	}

	/**
	 * Each point is a pair of time and n(left).
	 */
	private List<double[]> trace() {
		return model._view.nTrace.points;
	}

	@Test
	public void mainOpensTheWindowWithItsControls() throws Exception {
		onEdt(() -> PartionedBox.main(new String[0]));
		frame = showing("Box Equilibrium Model");
		assertEquals(new java.awt.Rectangle(11, 3, 651, 359), frame.getBounds());
		List<String> shown = new ArrayList<String>();
		PlottingPanel plot = null;
		for (Component component : components(frame.getContentPane())) {
			if (component instanceof JLabel) shown.add(((JLabel) component).getText());
			if (component instanceof JTextField) shown.add(((JTextField) component).getText());
			// A button adds its text, with null turned into "", followed by its tooltip, so a
			// button with an image and no text shows up as its tooltip alone.
			if (component instanceof AbstractButton) shown.add(Objects.toString(((AbstractButton) component).getText(), "") + ((AbstractButton) component).getToolTipText());
			if (component instanceof PlottingPanel) plot = (PlottingPanel) component;
		}
		assertEquals("[Start and stop simulation., Step simulation., Reset simulation., ZeroZeros average values., "
				+ "   steps/display = , 001,   N =  , 064,   <n> =  , 0.00,  sigma = , 0.00]", shown.toString());
		assertEquals("time", plot.titleX);
		assertEquals("n (left)", plot.titleY);
	}

	@Test
	public void playRunsTheLoopUntilPaused() throws Exception {
		open();
		click(model._view.startStopButton);
		// The sleep lets the timer step the model on the event dispatch thread while this thread
		// waits.
		Thread.sleep(600);
		assertFalse(model._view.nField.isEditable() || model._view.spdField.isEditable());
		click(model._view.startStopButton);
		// Waiting after the pause lets a timer event already queued finish before time is sampled;
		// the later 200 ms wait then shows time no longer moves.
		Thread.sleep(100);
		int time = model.time;
		Thread.sleep(200);
		assertEquals(time, model.time);
		assertTrue(time >= 3 && model._isPaused() && model._view.nField.isEditable());
		// With one step per display, each display adds one point, so the point at index time is
		// the latest one.
		assertEquals(time + 1, trace().size());
		assertArrayEquals(new double[] { 0, 64 }, trace().get(0), 0);
		assertArrayEquals(new double[] { time, model.nleft }, trace().get(time), 0);
		assertEquals(String.format("%.2f", model.navg), model._view.nAvgField.getText());
	}

	@Test
	public void stepDoesOneDisplay() throws Exception {
		open();
		click(model._view.stepButton);
		assertEquals(1, model.time);
		assertEquals(2, trace().size());
		// After a single display the average covers one sample, nleft itself, shown with two
		// decimals.
		assertEquals(model.nleft + ".00", model._view.nAvgField.getText());
	}

	@Test
	public void resetPausesAndBringsBackTheDefaults() throws Exception {
		open();
		enter(model._view.nField, "100");
		click(model._view.stepButton);
		// Starting the loop before reset checks that reset also pauses it.
		click(model._view.startStopButton);
		click(model._view.resetButton);
		assertTrue(model._isPaused());
		assertEquals(64, model.n);
		assertEquals(0, model.time);
		assertEquals("064", model._view.nField.getText());
		assertEquals(1, trace().size());
		assertArrayEquals(new double[] { 0, 64 }, trace().get(0), 0);
	}

	@Test
	public void zeroRestartsTheAveragesFromTheCurrentN() throws Exception {
		open();
		for (int i = 0; i < 10; i++) click(model._view.stepButton);
		int nleft = model.nleft;
		click(model._view.zeroButton);
		// time, nsum and n2sum are checked together: the test expects their sum to be 0 once the
		// averages are zeroed.
		assertEquals(0, model.time + model.nsum + model.n2sum);
		assertEquals(nleft, model.nleft);
		assertEquals("0.00", model._view.nAvgField.getText());
		assertEquals(1, trace().size());
		assertArrayEquals(new double[] { 0, nleft }, trace().get(0), 0);
	}

	@Test
	public void averagesFollowTheSums() throws Exception {
		open();
		model.time = 1;
		model.nsum = 63;
		model.n2sum = 63 * 63;
		model.update();
		// With a single sample the test expects the average to be that sample, 63, and sigma to be
		// 0.
		assertEquals(63, model.navg, 0);
		assertEquals(0, model.sigma, 0);
		// n(left) was 30, 32, 34, 32
		model.time = 4;
		model.nsum = 128;
		model.n2sum = 900 + 1024 + 1156 + 1024;
		model.update();
		assertEquals(32, model.navg, 1e-12);
		// Sample standard deviation: the deviations from 32 are -2, 0, 2 and 0, their squares add
		// to 8, and dividing by time - 1 = 3 gives 8/3, which is 32/12.
		assertEquals(Math.sqrt(32.0 / 12), model.sigma, 1e-12);
	}

	@Test
	public void stepsPerDisplaySetsTheStepsOfEachDisplay() throws Exception {
		open();
		enter(model._view.spdField, "5");
		click(model._view.stepButton);
		assertEquals(5, model.spd);
		// Five model steps run for one click, yet only one display happens, so the trace gains a
		// single point.
		assertEquals(5, model.time);
		assertEquals(2, trace().size());
	}

	@Test
	public void nRestartsTheBoxWithAllParticlesOnTheLeft() throws Exception {
		open();
		click(model._view.stepButton);
		enter(model._view.nField, "100");
		assertEquals(100, model.nleft);
		assertEquals(0, model.time);
		assertEquals(1, trace().size());
		assertArrayEquals(new double[] { 0, 100 }, trace().get(0), 0);
		assertEquals(10, model._view.plottingPanel.maximumY, 0);
	}

	@Test
	public void textThatIsNotANumberLeavesN() throws Exception {
		open();
		enter(model._view.nField, "abc");
		assertEquals(64, model.n);
		// Text that does not parse leaves n unchanged, and the field shows the variable again in
		// its format.
		assertEquals("064", model._view.nField.getText());
	}

	@Test
	public void theAppletHoldsTheModelAndStopsIt() throws Exception {
		PartionedBoxApplet applet = new PartionedBoxApplet();
		// open runs init, shows the frame, then runs start; the view's window is captured into the
		// applet during init.
		onEdt(() -> frame = AppletViewer.open(applet));
		PartionedBoxView view = (PartionedBoxView) applet._view;
		assertTrue(SwingUtilities.isDescendingFrom(view.plottingPanel, frame));
		assertTrue(SwingUtilities.isDescendingFrom(view.startStopButton, frame));
		// The captured window is hidden: its content now lives in the applet.
		assertFalse(view.modelFrame.isVisible());
		click(view.startStopButton);
		// Closing the host frame makes it call the applet's stop, which is expected to pause the
		// loop that the click started.
		onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		assertTrue(applet._simulation.isPaused());
	}

	@Test
	public void theMainWindowOffersTheDescriptionPage() throws Exception {
		open();
		// The first item of the first menu is the description page's entry.
		JMenuItem entry = ((JFrame) model._view.modelFrame).getJMenuBar().getMenu(0).getItem(0);
		assertEquals("Partitioned Box", entry.getText());
		click(entry);
		frame = showing("Partitioned Box");
		// The page is the first editor pane in the new window's content.
		JEditorPane page = (JEditorPane) components(frame.getContentPane()).stream().filter(c -> c instanceof JEditorPane).findFirst().get();
		assertTrue(page.getText().contains("Ehrenfest model"));
	}
}
