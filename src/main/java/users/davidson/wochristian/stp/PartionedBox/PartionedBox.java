package users.davidson.wochristian.stp.PartionedBox;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class PartionedBox
	extends AbstractModel {
// -------- beginning of EjsSource-manages section --------
	public PartionedBoxSimulation _simulation = null;
	public PartionedBoxView _view = null;
	public PartionedBox _model = this;

	/** Gets the name of the Ejs model, as originally written
	 *  @return String
	 */
	public static String _getEjsModel () {
		return "users/someuser/someauthor/stp/PartionedBox.xml";
	}

	/** Gets a set with the required Ejs resources
	 *  @return Set<String>
	 */
	public static Set<String> _getEjsResources () {
          Set<String> list = new HashSet<String> ();
          list.add("users/someuser/someauthor/stp/partitionedbox/PartitionedBox.html");
          return list;
	}

	/**
	 * Run the simulation as an application
	 * @param args String[]
	 */
	public static void main (String[] args) {
		OSPRuntime.javaLookAndFeel=true;
		JFrame.setDefaultLookAndFeelDecorated(true); // JFrame-s are by default decorated
	    JDialog.setDefaultLookAndFeelDecorated(true); // JDialog-s are by default decorated
		ResourceLoader.addSearchPath("users/someuser/someauthor/stp/");
		// Reading the system property may throw under a security manager. The flag then stays
		// false and the fallback below sets the library path.
		boolean hasPathSet = false;
		try{
			if (System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("C:/ejs/Ejs/bin/");
				hasPathSet = true;
			}
		} catch (Exception _e) { hasPathSet = false; }
		if (!hasPathSet) {
			Simulation.setPathToLibrary("C:/ejs/Ejs/bin/");
		}
		new PartionedBox(args);
	}

	/** A constructor for calling the program from other (compiled) Ejs model */
	public PartionedBox() {
		this(null, null, null, null, null, false);
	}

	/** A constructor for calling the program from java without compiling it */
	public PartionedBox(String[] _args) {
		this(null, null, null, null, _args, true);
	}

	/** The main constructor for all contexts */
	public PartionedBox(String _simulationName, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _mainclass) {
		__theArguments = _arguments;
		__theApplet = _applet;
		NumberFormat _numberFormat = NumberFormat.getInstance();
		if (_numberFormat instanceof DecimalFormat) { // Let's fix occidental decimal format
			((DecimalFormat)_numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		// The simulation's constructor already stores itself and the view into this model. Both
		// are assigned again here from the returned simulation.
		_simulation = new PartionedBoxSimulation(this, _simulationName, _frame, _codebase, _mainclass);
		_view = (PartionedBoxView) _simulation.getView();
		_simulation.processArguments(_arguments);
	} // End of main constructor

// -------- end of EjsSource-manages section --------

	@Override
	public View getView () { return _view; }

	@Override
	public Simulation getSimulation () { return _simulation; }

	/* ------ Solvers ------ */

	@Override
	public void _resetSolvers () {
		_external.resetIC();
	}

	/**
	 * Returns the initialization command, if any, for the external application
	 * @return String
	 */
	@Override
	public String _externalInitCommand (String appname) {
		return "";
	}

	/**
	 * This method is called by the engine when an external application is initialized.
	 */
	@Override
	public synchronized void _externalSetValues(boolean onlyIC, ExternalApp app) {
	}

	/**
	 * This method is called by the engine when an external application is stepped.
	 */
	@Override
	public synchronized void _externalGetValues(boolean onlyParameters, ExternalApp app) {
	}

	/* ---- Variables declarations ---- */
	public int n = 64;
	public int spd = 1;
	/**
	 * Field initializers run in order, so this takes n's value of 64: every particle starts in the
	 * left half.
	 */
	public int nleft = n;
	public int time = 0;
	public int nsum = 0;
	public long n2sum = 0;
	public double navg = 0.0;
	public double sigma = 0.0;

	/* ---- Evolution ---- */
	public void _evolution1 () {
		
		// A randomly chosen particle crosses the partition
		if (Math.random() <= (double)nleft/n) nleft--;
		else                                  nleft++;
		
		// Running totals let _constraints1 derive the mean and sigma without keeping the history
		// of nleft.
		time++;
		nsum += nleft;
		// The square is formed in int before it is widened to long, so it is exact only while
		// nleft stays below 46341.
		n2sum += nleft*nleft;
	}

	/* ---- Constraints ---- */
	public void _constraints1 () {
		// Sample standard deviation of nleft over the recorded steps: sqrt((time*n2sum -
		// nsum^2)/(time*(time-1))). It is 0 until two steps exist, which avoids a zero divisor.
		// The double casts keep nsum*nsum out of int arithmetic. Example: nleft 63 then 62 gives
		// nsum=125 and n2sum=7813, so (15626-15625)/2/1 = 0.5 and sigma ≈ 0.707.
		sigma = (time > 1 ? Math.sqrt(((double)time*n2sum - (double)nsum*nsum)/time/(time-1)) : 0);
		// The mean reads 0 before the first step instead of dividing by zero.
		navg = (time > 0 ? (double)nsum/time : 0);
	}

	/**
	 * Only the accumulated statistics and the plot are cleared. nleft keeps its value, so
	 * averaging restarts from the current state.
	 */
	public void zero_averages() {
		time = 0;
		nsum = 0;
		n2sum = 0;
		_view.resetTraces();
	}

	public void steps_per_Display() {
		_setStepsPerDisplay(spd);
	}

	public double _method_for_plottingPanel_maximumY() {
		// Integer division, e.g. n=64 gives 6. The floor of 1 keeps the axis usable when n < 20.
		return Math.max(1, n/10);
	}

	/**
	 * Each button action runs between disableLoop and enableLoop, so the change is made while the
	 * simulation loop is held off.
	 */
	public void _method_for_startStopButton_actionOn() {
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}

	public void _method_for_startStopButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	public void _method_for_stepButton_action() {
		_simulation.disableLoop();
		_step();
		_simulation.enableLoop();
	}

	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	public void _method_for_zeroButton_action() {
		_simulation.disableLoop();
		zero_averages();
		_simulation.enableLoop();
	}

	/**
	 * N and steps/display can be edited only while paused.
	 */
	public boolean _method_for_spdField_editable() {
		return _isPaused();
	}

	public void _method_for_spdField_action() {
		_simulation.disableLoop();
		steps_per_Display();
		_simulation.enableLoop();
	}

	public boolean _method_for_nField_editable() {
		return _isPaused();
	}

	/**
	 * nleft is set to the new n last, after initialization and the clearing of the averages, so a
	 * changed particle count restarts with all particles on the left.
	 */
	public void _method_for_nField_action() {
		_simulation.disableLoop();
		_initialize();
		_view.resetTraces();
		zero_averages();
		nleft = n;
		_simulation.enableLoop();
	}

	/**
	 * Resets the variables and the parameters to the default values
	 */
	public synchronized void reset() {
		// n is assigned before nleft so that nleft picks up the default of 64.
		n = 64;
		spd = 1;
		nleft = n;
		time = 0;
		nsum = 0;
		n2sum = 0;
		navg = 0.0;
		sigma = 0.0;
	}

	/**
	 * Initializes the simulation using the variables and parameters
	 */
	public synchronized void initialize() {
		_resetSolvers();
	}

	/**
	 * Steps the simulation
	 */
	public synchronized void step() {
		_evolution1();
	} // End of step() method

	/**
	 * Updates the simulation, i.e. do all extra calculations between time steps
	 */
	public synchronized void update() {
		_constraints1();
	}

	public void _freeMemory () {
		// Code to free memory before leaving the simulation
		System.gc();
	}
}
