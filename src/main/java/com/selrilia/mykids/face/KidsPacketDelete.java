/*
 * Sends one delete request for a person ID over a TCP socket and reads the reply, all from the
 * constructor. PacketDeleteReq builds the request, the reply's 8-byte little-endian header gives
 * the body length, readBody collects exactly that many bytes, and PacketDeleteRep parses them into
 * resultString. The call blocks on network I/O, and on Android the main thread throws
 * NetworkOnMainThreadException for that. Errors are only logged, and resultString then stays
 * empty.
 */
package com.selrilia.mykids.face;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import kr.branovo.utility.Utility;

public class KidsPacketDelete
{
	private Utility util = null;
	private Activity parent = null;

	private String kidsNumber = "";
	private String resultString = "";

	/**
	 * Runs the whole exchange synchronously before returning; the caller gets only log output.
	 */
	public KidsPacketDelete(Activity context, String kidsNumber)
	{
		this.parent = context;
		this.kidsNumber = kidsNumber;

		util = Utility.getInstance(context);

		util.setLog("SampleActivity start ::: " + kidsNumber);

		deletePacket();
	}

	// reads a little-endian int
	private static int toInt(byte[] data, int start)
	{
		// Bytes 0x10 0x00 0x00 0x00 at start give 16; masking each shifted byte stops the sign
		// extension of negative bytes from reaching the higher bits.
		return ((data[3 + start] << 24) & 0xFF000000) | ((data[2 + start] << 16) & 0xFF0000) | ((data[1 + start] << 8) & 0xFF00) | (data[0 + start] & 0xFF);
	}

	// reads exactly length bytes, growing the buffer only as data arrives
	private static byte[] readBody(InputStream in, int length) throws IOException
	{
		// A negative length, as a corrupt header would give, is rejected before anything is
		// allocated.
		if (length < 0)
		{
			throw new IOException("Invalid body length: " + length);
		}

		// Initial capacity is capped at 8192, so a very large claimed length uses memory only as
		// the bytes actually arrive.
		ByteArrayOutputStream bs = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] buf = new byte[8192];
		int remaining = length;

		while (remaining > 0)
		{
			// read may return fewer bytes than requested, so the loop repeats until remaining
			// reaches zero; for example, 300 bytes may arrive as 256 and then 44.
			int n = in.read(buf, 0, Math.min(buf.length, remaining));

			// End of stream before length bytes have arrived means the reply was cut short.
			if (n < 0)
			{
				throw new EOFException();
			}

			bs.write(buf, 0, n);
			remaining -= n;
		}

		return bs.toByteArray();
	}

	private void deletePacket()
	{
		// The mykids.host system property can override the host; the port is fixed.
		String hostName = System.getProperty("mykids.host", "203.0.113.10");
		int port = 15161;
		Socket socket = null;

		try
		{
			socket = new Socket(hostName, port);

			OutputStream outputStream	= socket.getOutputStream();
			InputStream  inputStream 	= socket.getInputStream();

			util.setLog("DeleteThead start 001");

			PacketDeleteReq req 	= new PacketDeleteReq();

			// The header announces an 11-byte body, and the bytes of PERSON_ID follow it.
			req.BodyLength 		= 11;
			req.PacketCode 		= 0x5161B060;
			req.PERSON_ID 		= this.kidsNumber;

			outputStream.write(req.GetBytes());

			byte[] replyHeader 		= new byte[8];
			int totalRcvd 			= 0;
			int BodyLength 			= 0;
			int PacketCode 			= 0;
			byte[] replyBody 			= null;

			util.setLog("DeleteThead start 001 1");
			// Reads exactly 8 header bytes, with the body length at offset 0 and the packet code
			// at offset 4.
			replyHeader = readBody(inputStream, replyHeader.length);

			util.setLog("DeleteThead start 001 2");
			BodyLength = toInt(replyHeader, 0);

			util.setLog("DeleteThead start 001 3");
			PacketCode = toInt(replyHeader, 4);

			util.setLog("DeleteThead start 002");

			// The body length comes from the server; readBody rejects a negative value with
			// IOException.
			replyBody = readBody(inputStream, BodyLength);
			totalRcvd = replyBody.length;

			System.out.println(totalRcvd);

			util.setLog("DeleteThead start 003");

			
			// PacketDeleteRep needs at least 259 body bytes; a shorter body throws
			// StringIndexOutOfBoundsException, which the generic catch below logs.
			PacketDeleteRep rep = new PacketDeleteRep(replyHeader, replyBody);
			resultString = rep.GetString();

			util.setLog("DeleteThead start 004 resultString ::: " + resultString);

			outputStream.close();
			inputStream.close();

			socket.close();
		}
		catch (UnknownHostException e)
		{
			util.setLog("UnknownHostException ERROR ::: ");
			e.printStackTrace();
		}
		catch (IOException e)
		{
			util.setLog("IOException ERROR ::: ");
			e.printStackTrace();
		}
		catch (Exception e)
		{
			util.setLog("Exception ERROR ::: ");
			e.printStackTrace();
		}
		finally
		{
			// closing the socket closes its streams too
			if (socket != null)
			{
				// Runs after errors too, so the socket is always released; closing an already
				// closed socket has no effect.
				try { socket.close(); } catch (IOException e) {}
			}
		}
	}
}
