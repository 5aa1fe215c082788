/* Stand-in for an applet host (a browser or the JDK's old appletviewer), which is not served here:
 * a frame holding the applet, an AppletStub giving the code base (where the classes are), init()
 * then start(), and stop() when the frame closes.
 * Run: java -cp target/partionedbox-1.0.jar appletviewer.AppletViewer <applet class> */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

public class AppletViewer {
	public static void main(String[] args) throws ReflectiveOperationException {
		open((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance()).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public static JFrame open(Applet applet) {
		URL codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		JFrame frame = new JFrame(applet.getClass().getSimpleName());
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				applet.stop();
			}
		});
		applet.init();
		frame.pack();
		frame.setVisible(true);
		applet.start();
		return frame;
	}
}
