/*
 * Builds and drives a Swing window for a box model in which a count of particles on the left side,
 * nleft, is plotted against time, beside start/stop, step, reset and zero buttons and fields for
 * N, steps/display, the average and sigma. PartionedBoxView registers the simulation and model as
 * targets, lays out the elements in createControl, and then ties eight named view variables to the
 * model's public fields. Values flow from model to view through propagateValues and from view to
 * model through read(String), which each listener triggers via apply. reset restores the fixed
 * element properties before handing off to the superclass reset.
 */
package users.davidson.wochristian.stp.PartionedBox;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display.PlottingPanel;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * The view named by the simulation; the elements it adds are looked up later by their string
 * names, so those names must stay the same in createControl, reset and the property strings that
 * refer to them.
 */
class PartionedBoxView extends EjsControl implements View {
	/**
	 * The owning simulation, used for play/pause state and for translateString lookups.
	 */
	private PartionedBoxSimulation  _simulation;
	/**
	 * The model whose public fields n, spd, nleft, time, nsum, n2sum, navg and sigma are copied to
	 * and from the view variables of the same names.
	 */
	private PartionedBox  _model;
	/**
	 * Each public component field holds the Swing object that the matching control returned from
	 * getObject, cast to its concrete type, and is assigned once in createControl.
	 */
	public Component modelFrame;
	public PlottingPanel plottingPanel;
	public InteractiveTrace nTrace;
	public JPanel controlPanel;
	public JPanel buttonPanel;
	public JButton startStopButton;
	public JButton stepButton;
	public JButton resetButton;
	public JButton zeroButton;
	public JPanel spdPanel;
	public JLabel spdLabel;
	public JTextField spdField;
	public JPanel nPanel;
	public JLabel nLabel;
	public JTextField nField;
	public JPanel nAvgPanel;
	public JLabel nAvgLabel;
	public JTextField nAvgField;
	public JPanel sigmaPanel;
	public JLabel sigmaLabel;
	public JTextField sigmaField;

	/**
	 * Setup runs in a fixed order: the model is reset before initialize and the first update, so
	 * the view starts from reset values, and simulation updates stay switched off while the
	 * elements are built.
	 */
	public PartionedBoxView(PartionedBoxSimulation simulation, String _vName, Frame _vParent) {
		super(simulation,_vName,_vParent);
		_simulation = simulation;
		// The cast requires the simulation's model to be a PartionedBox; any other model type
		// fails here with a ClassCastException.
		_model = ((PartionedBox)_simulation.getModel());

		// The names "_simulation" and "_model" are what the action and property strings in
		// createControl use to reach these objects, such as
		// "_model._method_for_stepButton_action()".
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		_model.reset();
		initialize();
		setUpdateSimulation(false);
		// If the jnlp.codebase system property is absent, getProperty returns null, new URL(null)
		// throws MalformedURLException, the exception is ignored, and no user codebase is set.
		try {
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception e) {}

		// update runs once before and once after the elements are created, so the newly built
		// controls pick up the current model values before simulation updates are switched back
		// on.
		update();
		createControl();
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// Each listener maps a view variable to apply with its own name, which routes a change in,
		// for example, the nField value to read("n") and so into _model.n.
		addListener("n","apply(\"n\")");
		addListener("spd","apply(\"spd\")");
		addListener("nleft","apply(\"nleft\")");
		addListener("time","apply(\"time\")");
		addListener("nsum","apply(\"nsum\")");
		addListener("n2sum","apply(\"n2sum\")");
		addListener("navg","apply(\"navg\")");
		addListener("sigma","apply(\"sigma\")");
	}

	public void read() {
	}

	/**
	 * Each name is compared with every branch in turn, but at most one matches, so a single call
	 * copies one view variable into its model field; an unknown name changes nothing.
	 */
	public void read(String _n) {
		if("n".equals(_n))
			_model.n = getInt("n");
		if("spd".equals(_n))
			_model.spd = getInt("spd");
		if("nleft".equals(_n))
			_model.nleft = getInt("nleft");
		if("time".equals(_n))
			_model.time = getInt("time");
		if("nsum".equals(_n))
			_model.nsum = getInt("nsum");
		// n2sum is fetched as a double and cast to long, which truncates toward zero, so a view
		// value of 12.7 is stored as 12.
		if("n2sum".equals(_n))
			_model.n2sum = (long)(getDouble("n2sum"));
		if("navg".equals(_n))
			_model.navg = getDouble("navg");
		if("sigma".equals(_n))
			_model.sigma = getDouble("sigma");
	}

	/**
	 * Writes the play and pause flags plus all eight model fields into the view under the same
	 * names that read(String) uses; startStopButton shows its state from _isPaused.
	 */
	public void propagateValues() {
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("n",_model.n);
		setValue("spd",_model.spd);
		setValue("nleft",_model.nleft);
		setValue("time",_model.time);
		setValue("nsum",_model.nsum);
		setValue("n2sum",_model.n2sum);
		setValue("navg",_model.navg);
		setValue("sigma",_model.sigma);
	}

	/**
	 * Builds the element tree by giving each element a "parent" name, so a parent has to be added
	 * before the children that name it. In each translateString call the second argument is the
	 * default text for the given key.
	 */
	private void createControl() {
		// A frame that is never shown, named "_TOP_SECRET_", with waitForReset set.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");

		// The main window, with a border layout; its onExit action calls _model._onExit().
		modelFrame = (Component)addElement(new ControlFrame(), "modelFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.modelFrame.title","Box Equilibrium Model"))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","11,3")
			.setProperty("size",_simulation.translateString("View.modelFrame.size","651,359"))
			.getObject();

		// The plot fills the centre of the frame. Both axes autoscale from a lower bound of 0, and
		// the y maximum is a percent-delimited expression that calls a model method instead of a
		// fixed number.
		plottingPanel = (PlottingPanel)addElement(new ControlPlottingPanel(), "plottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","modelFrame")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumX","0")
			.setProperty("maximumX","3.5")
			.setProperty("minimumY","0")
			.setProperty("maximumY","%_model._method_for_plottingPanel_maximumY()%")
			.setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","time"))
			.setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","n (left)"))
			.getObject();

		// Draws nleft against time as a connected line; norepeat is set to true.
		nTrace = (InteractiveTrace)addElement(new ControlTrace(), "nTrace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","time")
			.setProperty("y","nleft")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.getObject();

		// The bottom strip that holds the button panel and the four label-and-field panels, laid
		// out left to right.
		controlPanel = (JPanel)addElement(new ControlPanel(), "controlPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","modelFrame")
			.setProperty("layout","FLOW:left,0,0")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();

		buttonPanel = (JPanel)addElement(new ControlPanel(), "buttonPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","controlPanel")
			.setProperty("layout","FLOW:left,0,0")
			.getObject();

		// Bound to _isPaused, so the button shows the play image while paused and the pause image
		// while running; actionOn and actionOff call separate model methods.
		startStopButton = (JButton)addElement(new ControlTwoStateButton(), "startStopButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","buttonPanel")
			.setProperty("variable","_isPaused")
			.setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip","Start and stop simulation."))
			.setProperty("textOn",_simulation.translateString("View.startStopButton.textOn",""))
			.setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn","_model._method_for_startStopButton_actionOn()")
			.setProperty("textOff",_simulation.translateString("View.startStopButton.textOff",""))
			.setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff","_model._method_for_startStopButton_actionOff()")
			.getObject();

		stepButton = (JButton)addElement(new ControlButton(), "stepButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonPanel")
			.setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif"))
			.setProperty("action","_model._method_for_stepButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step simulation."))
			.getObject();

		resetButton = (JButton)addElement(new ControlButton(), "resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonPanel")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("action","_model._method_for_resetButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset simulation."))
			.getObject();

		zeroButton = (JButton)addElement(new ControlButton(), "zeroButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonPanel")
			.setProperty("text",_simulation.translateString("View.zeroButton.text","Zero"))
			.setProperty("action","_model._method_for_zeroButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.zeroButton.tooltip","Zeros average values."))
			.getObject();

		spdPanel = (JPanel)addElement(new ControlPanel(), "spdPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","controlPanel")
			.setProperty("layout","flow:left,0,0")
			.getObject();

		spdLabel = (JLabel)addElement(new ControlLabel(), "spdLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","spdPanel")
			.setProperty("text",_simulation.translateString("View.spdLabel.text","   steps/display = "))
			.setProperty("tooltip",_simulation.translateString("View.spdLabel.tooltip","Root mean square deviation."))
			.getObject();

		// Bound to spd with a "000" format; whether it can be edited comes from a model method,
		// and a committed entry calls the model's spdField action.
		spdField = (JTextField)addElement(new ControlParsedNumberField(), "spdField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","spdPanel")
			.setProperty("variable","spd")
			.setProperty("format",_simulation.translateString("View.spdField.format","000"))
			.setProperty("editable","%_model._method_for_spdField_editable()%")
			.setProperty("action","_model._method_for_spdField_action()")
			.setProperty("size",_simulation.translateString("View.spdField.size","30,20"))
			.getObject();

		nPanel = (JPanel)addElement(new ControlPanel(), "nPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","controlPanel")
			.setProperty("layout","flow:left,0,0")
			.getObject();

		nLabel = (JLabel)addElement(new ControlLabel(), "nLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","nPanel")
			.setProperty("text",_simulation.translateString("View.nLabel.text","  N =  "))
			.setProperty("tooltip",_simulation.translateString("View.nLabel.tooltip","The number of particles."))
			.getObject();

		// Bound to n, so a committed value reaches _model.n through the "n" listener and
		// read("n"), after which the model's nField action runs.
		nField = (JTextField)addElement(new ControlParsedNumberField(), "nField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","nPanel")
			.setProperty("variable","n")
			.setProperty("format",_simulation.translateString("View.nField.format","000"))
			.setProperty("editable","%_model._method_for_nField_editable()%")
			.setProperty("action","_model._method_for_nField_action()")
			.setProperty("size",_simulation.translateString("View.nField.size","40,20"))
			.getObject();

		nAvgPanel = (JPanel)addElement(new ControlPanel(), "nAvgPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","controlPanel")
			.setProperty("layout","flow:left,0,0")
			.getObject();

		nAvgLabel = (JLabel)addElement(new ControlLabel(), "nAvgLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","nAvgPanel")
			.setProperty("text",_simulation.translateString("View.nAvgLabel.text","  <n> =  "))
			.getObject();

		// Shows navg with two decimals and is read-only, so the average is only ever written by
		// the model.
		nAvgField = (JTextField)addElement(new ControlParsedNumberField(), "nAvgField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","nAvgPanel")
			.setProperty("variable","navg")
			.setProperty("format",_simulation.translateString("View.nAvgField.format","0.00"))
			.setProperty("editable","false")
			.setProperty("size",_simulation.translateString("View.nAvgField.size","40,20"))
			.getObject();

		sigmaPanel = (JPanel)addElement(new ControlPanel(), "sigmaPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","controlPanel")
			.setProperty("layout","flow:left,0,0")
			.getObject();

		sigmaLabel = (JLabel)addElement(new ControlLabel(), "sigmaLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","sigmaPanel")
			.setProperty("text",_simulation.translateString("View.sigmaLabel.text"," sigma = "))
			.setProperty("tooltip",_simulation.translateString("View.sigmaLabel.tooltip","Root mean square deviation."))
			.getObject();

		// Shows sigma with two decimals and is read-only, like the average field.
		sigmaField = (JTextField)addElement(new ControlParsedNumberField(), "sigmaField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","sigmaPanel")
			.setProperty("variable","sigma")
			.setProperty("format",_simulation.translateString("View.sigmaField.format","0.00"))
			.setProperty("editable","false")
			.setProperty("size",_simulation.translateString("View.sigmaField.size","40,20"))
			.getObject();

	}

	/**
	 * Re-applies the titles, texts, tooltips, images, formats and sizes set in createControl, with
	 * the same keys and defaults. The variable bindings, the actions and the plot's y maximum are
	 * not set again here.
	 */
	public void reset() {
		getElement("modelFrame")
			.setProperty("title",_simulation.translateString("View.modelFrame.title","Box Equilibrium Model"))
			.setProperty("visible","true");
		getElement("plottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumX","0")
			.setProperty("maximumX","3.5")
			.setProperty("minimumY","0")
			.setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","n (left)"));
		getElement("nTrace")
			.setProperty("norepeat","true")
			.setProperty("connected","true");
		getElement("controlPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		// Looks up the panel without setting any property on it; the same holds for spdPanel,
		// nPanel, nAvgPanel and sigmaPanel.
		getElement("buttonPanel");
		getElement("startStopButton")
			.setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip","Start and stop simulation."))
			.setProperty("textOn",_simulation.translateString("View.startStopButton.textOn",""))
			.setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("textOff",_simulation.translateString("View.startStopButton.textOff",""))
			.setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("stepButton")
			.setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif"))
			.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step simulation."));
		getElement("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset simulation."));
		getElement("zeroButton")
			.setProperty("text",_simulation.translateString("View.zeroButton.text","Zero"))
			.setProperty("tooltip",_simulation.translateString("View.zeroButton.tooltip","Zeros average values."));
		getElement("spdPanel");
		getElement("spdLabel")
			.setProperty("text",_simulation.translateString("View.spdLabel.text","   steps/display = "))
			.setProperty("tooltip",_simulation.translateString("View.spdLabel.tooltip","Root mean square deviation."));
		getElement("spdField")
			.setProperty("format",_simulation.translateString("View.spdField.format","000"))
			.setProperty("size",_simulation.translateString("View.spdField.size","30,20"));
		getElement("nPanel");
		getElement("nLabel")
			.setProperty("text",_simulation.translateString("View.nLabel.text","  N =  "))
			.setProperty("tooltip",_simulation.translateString("View.nLabel.tooltip","The number of particles."));
		getElement("nField")
			.setProperty("format",_simulation.translateString("View.nField.format","000"))
			.setProperty("size",_simulation.translateString("View.nField.size","40,20"));
		getElement("nAvgPanel");
		getElement("nAvgLabel")
			.setProperty("text",_simulation.translateString("View.nAvgLabel.text","  <n> =  "));
		getElement("nAvgField")
			.setProperty("format",_simulation.translateString("View.nAvgField.format","0.00"))
			.setProperty("editable","false")
			.setProperty("size",_simulation.translateString("View.nAvgField.size","40,20"));
		getElement("sigmaPanel");
		getElement("sigmaLabel")
			.setProperty("text",_simulation.translateString("View.sigmaLabel.text"," sigma = "))
			.setProperty("tooltip",_simulation.translateString("View.sigmaLabel.tooltip","Root mean square deviation."));
		getElement("sigmaField")
			.setProperty("format",_simulation.translateString("View.sigmaField.format","0.00"))
			.setProperty("editable","false")
			.setProperty("size",_simulation.translateString("View.sigmaField.size","40,20"));

		// Called after the element properties are restored, so the superclass reset runs on the
		// restored settings.
		super.reset();

	}

}
