/*
 * Connects the PartionedBox model to its view and sets how they run. The constructor decides
 * whether the code is running under Ejs. It then links model, simulation and view to each other
 * and sets the display rate. It resets the model with autoplay off and registers a description
 * page. The simulation reports one window, "modelFrame", which is also its main window.
 * setViewLocale applies translated labels, tooltips, images, formats and sizes to the named view
 * elements.
 */
package users.davidson.wochristian.stp.PartionedBox;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class PartionedBoxSimulation
	extends Simulation {

	public PartionedBoxSimulation(PartionedBox _model, String _simulName, Frame _frame, URL _codebase, boolean _mainClass) {
		// Set whether we run under Ejs or not
		try {
			 // Only the exact value "true" enables Ejs mode. A missing property gives null, and
			 // "true".equals(null) is false, so no null check is needed.
			 boolean isEjs = "true".equals(System.getProperty("osp_ejs"));
			 setUnderEjs(isEjs);
		} catch (Exception _e) {
			 setUnderEjs(false); // reading the property was not authorized by the security manager
		}
		setCodebase(_codebase);
		setModel(_model);
		// The model's back references to this simulation and its view are set here, before reset
		// runs below. The model's constructor assigns _view again afterwards from getView().
		_model._simulation = this;
		PartionedBoxView _view = new PartionedBoxView(this, _simulName, _frame);
		_model._view = _view;
		setView(_view);

		// Twenty frames per second with one step per frame gives 20 evolution steps per second.
		// The spd field can change the step count later through steps_per_Display.
		setFPS(20);
		setStepsPerDisplay(1);

		// Both branches reset with autoplay off. They differ only in order: as the main class,
		// autoplay is cleared before reset, otherwise after it.
		if (_mainClass) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
 		// Links the HTML page named in the model's resource set, shown under the title
 		// "Partitioned Box".
 		addDescriptionPage("Partitioned Box", "users/someuser/someauthor/stp/partitionedbox/PartitionedBox.html");
	}

	@Override
	public ArrayList getWindowsList() {
		// The list holds just one name. It matches getMainWindow and the window the applet
		// captures.
		ArrayList _res = new ArrayList();
		_res.add("modelFrame");
		return _res;
	}

	@Override
	public String getMainWindow() { return "modelFrame"; }

	/**
	 * Sets the locale (language)
	 */
	@Override
	protected void setViewLocale() {
		// Each property value goes through translateString with a key of the form
		// View.element.property and the literal shown beside it. Elements with no setProperty
		// call, such as nTrace and the panels, are only looked up.
		getView().getElement("modelFrame").setProperty("title", translateString("View.modelFrame.title", "Box Equilibrium Model")).setProperty("size", translateString("View.modelFrame.size", "651,359"));
		getView().getElement("plottingPanel").setProperty("titleY", translateString("View.plottingPanel.titleY", "n (left)"));
		getView().getElement("nTrace");
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel");
		getView().getElement("startStopButton").setProperty("tooltip", translateString("View.startStopButton.tooltip", "Start and stop simulation.")).setProperty("textOn", translateString("View.startStopButton.textOn", "")).setProperty("imageOn", translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("textOff", translateString("View.startStopButton.textOff", "")).setProperty("imageOff", translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("tooltip", translateString("View.stepButton.tooltip", "Step simulation."));
		getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Reset simulation."));
		getView().getElement("zeroButton").setProperty("text", translateString("View.zeroButton.text", "Zero")).setProperty("tooltip", translateString("View.zeroButton.tooltip", "Zeros average values."));
		getView().getElement("spdPanel");
		getView().getElement("spdLabel").setProperty("text", translateString("View.spdLabel.text", "   steps/display = ")).setProperty("tooltip", translateString("View.spdLabel.tooltip", "Root mean square deviation."));
		// The "000" format shows whole numbers for the spd and N fields. The average and sigma
		// fields use "0.00", two decimals.
		getView().getElement("spdField").setProperty("format", translateString("View.spdField.format", "000")).setProperty("size", translateString("View.spdField.size", "30,20"));
		getView().getElement("nPanel");
		getView().getElement("nLabel").setProperty("text", translateString("View.nLabel.text", "  N =  ")).setProperty("tooltip", translateString("View.nLabel.tooltip", "The number of particles."));
		getView().getElement("nField").setProperty("format", translateString("View.nField.format", "000")).setProperty("size", translateString("View.nField.size", "40,20"));
		getView().getElement("nAvgPanel");
		getView().getElement("nAvgLabel").setProperty("text", translateString("View.nAvgLabel.text", "  <n> =  "));
		getView().getElement("nAvgField").setProperty("format", translateString("View.nAvgField.format", "0.00")).setProperty("size", translateString("View.nAvgField.size", "40,20"));
		getView().getElement("sigmaPanel");
		getView().getElement("sigmaLabel").setProperty("text", translateString("View.sigmaLabel.text", " sigma = ")).setProperty("tooltip", translateString("View.sigmaLabel.tooltip", "Root mean square deviation."));
		getView().getElement("sigmaField").setProperty("format", translateString("View.sigmaField.format", "0.00")).setProperty("size", translateString("View.sigmaField.size", "40,20"));
		super.setViewLocale(); // translates the default elements
	}


} // End of class PartionedBoxSimulation
