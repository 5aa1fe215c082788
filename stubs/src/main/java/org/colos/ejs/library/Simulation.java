/* Stand-in for the EJS runtime's Simulation, written from what PartionedBox calls: the loop that
 * steps the model and updates its view, and the model's description pages. */
package org.colos.ejs.library;

import java.awt.Component;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public abstract class Simulation {
	private AbstractModel model = null;
	private View view = null;
	private boolean autoplay = false, loopEnabled = true;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(0, event -> {
		if (loopEnabled) step();
	});

	/** The stand-in loads its resources from the class path: it needs neither the library path nor the code base */
	public static void setPathToLibrary(String path) {
	}

	public void setCodebase(URL codebase) {
	}

	/** The stand-in runs the same under Ejs or not */
	public void setUnderEjs(boolean underEjs) {
	}

	public void setModel(AbstractModel model) { this.model = model; }

	public AbstractModel getModel() { return model; }

	public void setView(View view) { this.view = view; }

	public View getView() { return view; }

	/** The description pages open in windows of their own: they need no parent component */
	public void setParentComponent(Component component) {
	}

	public void setFPS(int fps) { timer.setDelay(1000 / fps); }

	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	public abstract ArrayList getWindowsList();

	public abstract String getMainWindow();

	/** Sets the locale (language) of the view: no translations ship */
	protected void setViewLocale() {
	}

	public String translateString(String key, String defaultText) {
		return defaultText;
	}

	/** This model takes no arguments */
	public void processArguments(String[] arguments) {
	}

	/** Nothing emerges from an applet in this stand-in */
	public void initEmersion() {
	}

	public void disableLoop() { loopEnabled = false; }

	public void enableLoop() { loopEnabled = true; }

	public void play() { timer.start(); }

	public void pause() { timer.stop(); }

	public boolean isPlaying() { return timer.isRunning(); }

	public boolean isPaused() { return !isPlaying(); }

	/** One display: stepsPerDisplay steps of the model, then the view */
	public void step() {
		for (int i = 0; i < stepsPerDisplay; i++) {
			model.step();
			model.update();
		}
		view.update();
	}

	public void initialize() {
		model.initialize();
		view.initialize();
	}

	public void reset() {
		pause();
		model.reset();
		view.reset();
		initialize();
		if (autoplay) play();
	}

	/** Offers the page, a resource on the class path, from the main window's menu "Description" */
	public void addDescriptionPage(String title, String path) {
		JFrame frame = (JFrame) view.getElement(getMainWindow()).getObject();
		if (frame.getJMenuBar() == null) {
			frame.setJMenuBar(new JMenuBar());
			frame.getJMenuBar().add(new JMenu("Description"));
			frame.validate();
		}
		frame.getJMenuBar().getMenu(0).add(title).addActionListener(event -> {
			JEditorPane page = new JEditorPane("text/html", "");
			try {
				page.read(getClass().getResourceAsStream("/" + path), null);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			page.setEditable(false);
			JFrame window = new JFrame(title);
			window.add(new JScrollPane(page));
			window.setSize(500, 400);
			window.setVisible(true);
		});
	}
}
