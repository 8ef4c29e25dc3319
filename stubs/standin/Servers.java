/*
 * Starts the stand-in servers on this machine once per JVM, over one shared Kids data set: the
 * web server replacement (port 7003) and the face server stand-in (port 15161). The start command
 * and the tests call start(); the app reaches them through mykids.host=127.0.0.1.
 */
package standin;

import java.io.IOException;

public class Servers {

	private static Kids kids;

	public static synchronized Kids start() throws IOException {
		if (kids == null) {
			Kids data = new Kids();
			new WebServer(data).start();
			new FaceServer(data).start();
			kids = data;
		}
		return kids;
	}
}
