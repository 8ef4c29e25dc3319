/*
 * Face server stand-in (TCP, port 15161 on this machine). The real face matcher can't be had and
 * no served package does its work: this one compares photos by a plain image similarity. It reads
 * the protocol as SampleActivity and KidsPacketDelete write it: an 8-byte little-endian header
 * (BodyLength, PacketCode), then
 * - search 0x5161B040: one gender byte (A, M or F) and BodyLength image bytes; answered 0x5161B041
 *   with the 295-byte PacketSearchRep body for the most alike enrolled child of that gender;
 * - delete 0x5161B060: a BodyLength-byte PERSON_ID; the child leaves the enrolled set, answered
 *   0x5161B061 with the 259-byte PacketDeleteRep body.
 */
package standin;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

public class FaceServer implements Runnable {

	public static final int PORT = 15161;

	private static final int SEARCH_REQ = 0x5161B040, SEARCH_REP = 0x5161B041;
	private static final int DELETE_REQ = 0x5161B060, DELETE_REP = 0x5161B061;
	private static final int SIDE = 16;

	private final Kids kids;
	private ServerSocket server;

	public FaceServer(Kids kids) {
		this.kids = kids;
	}

	public void start() throws IOException {
		server = new ServerSocket(PORT, 50, Servers.address());
		Thread accept = new Thread(this, "face-server");
		accept.setDaemon(true);
		accept.start();
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket socket = server.accept();
				new Thread(new Runnable() {
					public void run() {
						serve(socket);
					}
				}).start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private void serve(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] header = new byte[8];
			in.readFully(header);
			ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
			int bodyLength = h.getInt();
			int code = h.getInt();
			if (code == SEARCH_REQ) {
				char gender = (char) in.readUnsignedByte();
				byte[] image = new byte[bodyLength];
				in.readFully(image);
				reply(socket.getOutputStream(), SEARCH_REP, search(gender, image));
			} else if (code == DELETE_REQ) {
				byte[] id = new byte[bodyLength];
				in.readFully(id);
				String personId = new String(id, "UTF-8").trim();
				boolean deleted = kids.unenroll(personId);
				if (deleted)
					System.out.println("[face] deleted " + personId);
				ByteBuffer body = ByteBuffer.allocate(259);
				body.put(deleted ? text("Y", 1) : text("N", 1));
				body.put(text(deleted ? "00" : "01", 2));
				body.put(text(deleted ? "" : "unknown person id", 256));
				reply(socket.getOutputStream(), DELETE_REP, body.array());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private byte[] search(char gender, byte[] image) throws IOException {
		ByteBuffer body = ByteBuffer.allocate(295).order(ByteOrder.LITTLE_ENDIAN);
		BufferedImage photo = ImageIO.read(new ByteArrayInputStream(image));
		Kids.Kid best = null;
		double bestScore = -1;
		if (photo != null) {
			int[] probe = thumbnail(photo);
			for (Kids.Kid kid : kids.enrolled()) {
				if (gender != 'A' && !kid.gender.equals(String.valueOf(gender)))
					continue;
				double score = similarity(probe, thumbnail(ImageIO.read(kid.photo)));
				if (score > bestScore) {
					best = kid;
					bestScore = score;
				}
			}
		}
		if (best == null) {
			body.put(text("", 15)).put(text("", 5)).putInt(0).putInt(0).putInt(0).putInt(0);
			body.put(text("N", 1)).put(text(photo == null ? "01" : "02", 2));
			body.put(text(photo == null ? "photo does not decode" : "nobody enrolled of gender " + gender, 256));
		} else {
			System.out.println("[face] " + best.id + " matches with score " + bestScore);
			body.put(text(best.id, 15)).put(text(String.format(Locale.ROOT, "%5.1f", bestScore), 5));
			body.putInt(0).putInt(0).putInt(photo.getWidth()).putInt(photo.getHeight());
			body.put(text("Y", 1)).put(text("00", 2)).put(text("", 256));
		}
		return body.array();
	}

	/** Gray levels of the image scaled to SIDE x SIDE. */
	private static int[] thumbnail(BufferedImage image) {
		BufferedImage small = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = small.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, SIDE, SIDE, null);
		g.dispose();
		int[] gray = new int[SIDE * SIDE];
		for (int i = 0; i < gray.length; i++) {
			int rgb = small.getRGB(i % SIDE, i / SIDE);
			gray[i] = (((rgb >> 16) & 0xFF) * 30 + ((rgb >> 8) & 0xFF) * 59 + (rgb & 0xFF) * 11) / 100;
		}
		return gray;
	}

	/** 100 for equal thumbnails, down to 0 when every gray level is as far apart as can be. */
	private static double similarity(int[] a, int[] b) {
		long diff = 0;
		for (int i = 0; i < a.length; i++)
			diff += Math.abs(a[i] - b[i]);
		return Math.round(1000 * (1 - diff / (255.0 * a.length))) / 10.0;
	}

	/** The value in a fixed-width field, padded with spaces. */
	private static byte[] text(String value, int width) throws IOException {
		byte[] field = new byte[width];
		Arrays.fill(field, (byte) ' ');
		byte[] bytes = value.getBytes("UTF-8");
		System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, width));
		return field;
	}

	private static void reply(OutputStream out, int code, byte[] body) throws IOException {
		ByteBuffer packet = ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN);
		packet.putInt(body.length).putInt(code).put(body);
		out.write(packet.array());
		out.flush();
	}
}
