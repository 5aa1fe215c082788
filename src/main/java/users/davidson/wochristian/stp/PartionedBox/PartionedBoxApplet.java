/*
 * Runs the PartionedBox model as an applet. The static block switches the runtime into applet mode
 * before any instance exists. init builds the model, takes its simulation and view, and hands the
 * simulation a parent component before starting it. The reset, initialize and stop calls are
 * passed on to the model.
 */
package users.davidson.wochristian.stp.PartionedBox;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class PartionedBoxApplet extends LauncherApplet {
  static {
	  OSPRuntime.appletMode=true;
  }
  private Component mainComponent = null;

  /**
   * Initialize the model, view, and simulation of this applet
   */
  @Override
  public void init() {
		// Resource and library paths are built from the applet's code base, so they resolve
		// relative to where the applet was loaded.
		super.init();
	  ResourceLoader.addSearchPath(getCodeBase()+"users/someuser/someauthor/stp/");
	  Simulation.setPathToLibrary(getCodeBase()+"_library");
		// With a parent frame, the model's "modelFrame" window is captured into the applet as
		// mainComponent. Without one, mainComponent stays null, and that null is what
		// setParentComponent receives.
		if (getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
			_model = new PartionedBox("modelFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"modelFrame");
		}
		else {
			_model = new PartionedBox(null, null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
  }

  /**
   * Gets the main awt.component to use with getFrame() and captureWindow()
   * @return java.awt.Component
   */
  @Override
  public Component _getMainComponent() { return mainComponent; }

  @Override
  public void _reset() { _model._reset(); }

  @Override
  public void _initialize() { _model._initialize(); }

  /**
   * Calls _onExit
   */
  @Override
  public void stop() { _model._onExit(); }

}
