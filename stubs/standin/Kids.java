/*
 * Stand-in data set shared by the web server replacement and the face server stand-in: the
 * children listed in stubs/kids/kids.txt (or the folder named by the system property
 * mykids.kids), each with a photo <id>.jpg. The face server's enrolled set starts as all of them.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Kids {

	public static class Kid {
		public final String id, name, krname, country, birthday, gender, hobby, subject;
		public final File photo;

		Kid(String[] f, File photo) {
			id = f[0]; name = f[1]; krname = f[2]; country = f[3];
			birthday = f[4]; gender = f[5]; hobby = f[6]; subject = f[7];
			this.photo = photo;
		}

		public String project() {
			return id.split("-")[0];
		}

		public String child() {
			return id.split("-")[1];
		}
	}

	private final Map<String, Kid> kids = new LinkedHashMap<String, Kid>();
	private final Map<String, Kid> enrolled = new LinkedHashMap<String, Kid>();

	public Kids() throws IOException {
		File dir = new File(System.getProperty("mykids.kids", "stubs/kids"));
		for (String line : Files.readAllLines(new File(dir, "kids.txt").toPath(), StandardCharsets.UTF_8)) {
			if (line.startsWith("#") || line.trim().isEmpty())
				continue;
			String[] f = line.split("\\|");
			kids.put(f[0], new Kid(f, new File(dir, f[0] + ".jpg")));
		}
		enrolled.putAll(kids);
	}

	/** The child whose project and child codes equal these, compared as numbers; null if none. */
	public synchronized Kid find(String project, String child) {
		for (Kid kid : kids.values()) {
			if (sameNumber(kid.project(), project) && sameNumber(kid.child(), child))
				return kid;
		}
		return null;
	}

	public synchronized Kid byId(String id) {
		return kids.get(id);
	}

	public synchronized Collection<Kid> enrolled() {
		return new java.util.ArrayList<Kid>(enrolled.values());
	}

	/** Takes a child out of the face search; false if they were not enrolled. */
	public synchronized boolean unenroll(String id) {
		return enrolled.remove(id) != null;
	}

	private static boolean sameNumber(String a, String b) {
		try {
			return a != null && b != null && Long.parseLong(a.trim()) == Long.parseLong(b.trim());
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
