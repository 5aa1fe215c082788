/* Stand-in for the EJS runtime's AbstractModel, written from what PartionedBox calls. */
package org.colos.ejs.library;

import java.awt.Window;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {
	protected String[] __theArguments = null;
	protected LauncherApplet __theApplet = null;
	protected final ExternalApp _external = new ExternalApp();

	public abstract View getView();

	public abstract Simulation getSimulation();

	public abstract void _resetSolvers();

	public abstract String _externalInitCommand(String appname);

	public abstract void _externalSetValues(boolean onlyIC, ExternalApp app);

	public abstract void _externalGetValues(boolean onlyParameters, ExternalApp app);

	public abstract void reset();

	public abstract void initialize();

	public abstract void step();

	public abstract void update();

	public abstract void _freeMemory();

	public void _play() { getSimulation().play(); }

	public void _pause() { getSimulation().pause(); }

	public void _step() { getSimulation().step(); }

	public void _reset() { getSimulation().reset(); }

	public void _initialize() { getSimulation().initialize(); }

	public boolean _isPaused() { return getSimulation().isPaused(); }

	public void _setStepsPerDisplay(int steps) { getSimulation().setStepsPerDisplay(steps); }

	/** Stops the loop, frees the memory and disposes the windows */
	public void _onExit() {
		_pause();
		_freeMemory();
		for (Object window : getSimulation().getWindowsList()) {
			((Window) getView().getElement((String) window).getObject()).dispose();
		}
	}
}
