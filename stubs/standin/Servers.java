/*
 * Starts the stand-in servers on this machine once per JVM, over one shared Kids data set: the
 * web server replacement (port 7003) and the face server stand-in (port 15161). The start command
 * and the tests call start(); they listen on this machine at the address mykids.host names
 * (127.0.0.1 unless set), where the app reaches them.
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;

public class Servers {

	private static Kids kids;

	static InetAddress address() throws IOException {
		return InetAddress.getByName(System.getProperty("mykids.host", "127.0.0.1"));
	}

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
