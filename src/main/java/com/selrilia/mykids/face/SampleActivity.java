/*
 * Runs one face search from its constructor. getSample sends the image file at imagePath to the
 * server and reads the reply, and getResult then turns the reply string into shared Constants
 * values and opens MyKidsResultActivity, or signals the parent's failure handler instead. Both
 * steps block on network I/O on the calling thread. disconnect() sets isCancel, closes the socket
 * and calls getResult, which then returns at once. socket is the state shared by getSample, its
 * finally block and disconnect.
 */
package com.selrilia.mykids.face;

import android.content.Intent;

import com.selrilia.mykids.FacePhotoActivity;
import com.selrilia.mykids.MyKidsResultActivity;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class SampleActivity
{
	String imagePath = "";
	String resultString = "";
	/**
	 * Set by disconnect; once it is true, getResult does nothing.
	 */
	boolean isCancel = false;

	/**
	 * Shared with disconnect so that a cancel can close the connection; the finally block in
	 * getSample clears it.
	 */
	private Socket socket;
	private FacePhotoActivity parent;

	Utility util;

	// reads a little-endian int
	private static int toInt(byte[] data, int start)
	{
		// The same little-endian decode the packet classes use; bytes 01 01 00 00 give 257.
		return ((data[3 + start] << 24) & 0xFF000000) | ((data[2 + start] << 16) & 0xFF0000) | ((data[1 + start] << 8) & 0xFF00) | (data[0 + start] & 0xFF);
	}

	// reads exactly length bytes, growing the buffer only as data arrives
	private static byte[] readBody(InputStream in, int length) throws IOException
	{
		if (length < 0)
		{
			throw new IOException("Invalid body length: " + length);
		}

		ByteArrayOutputStream bs = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] buf = new byte[8192];
		int remaining = length;

		while (remaining > 0)
		{
			// Loops because one read can return fewer bytes than requested.
			int n = in.read(buf, 0, Math.min(buf.length, remaining));

			if (n < 0)
			{
				throw new EOFException();
			}

			bs.write(buf, 0, n);
			remaining -= n;
		}

		return bs.toByteArray();
	}

	public SampleActivity(FacePhotoActivity context, String imgPath)
	{
		this.parent = context;

		util = Utility.getInstance(context);

		this.imagePath = imgPath;

		util.setLog("SampleActivity start");

		this.isCancel = false;

		// getResult reads the resultString that getSample sets, so this order is required; both
		// run before the constructor returns.
		getSample();
		getResult();
	}

	private void getResult()
	{
		if (isCancel == false)
		{
			// resultString holds the PacketSearchRep.GetString output, whose 11 comma-separated
			// fields put RANK_1 at index 2 and SCORE at index 3. Any other field count, including
			// the single field that an empty string splits into, skips everything below without an
			// alert, since getSample has already signaled on its error paths.
			String[] result = resultString.split(",");

			if (result.length == 11)
			{
				// RANK_1 must contain at least three '-'-separated parts: "P1-C2-M3" gives project
				// P1, child C2 and manage code M3, and extra parts are ignored. trim removes the
				// space that the format leaves before the field.
				String[] kids = result[2].split("-");

				if (kids.length < 3)
				{
					parent.showAlertFailHandler.sendEmptyMessage(0);
				}
				else
				{
					Constants.projectCode = kids[0].trim();
					Constants.childCode = kids[1].trim();
					Constants.manageCode = kids[2].trim();

					// The photo URL is the base followed by the three codes joined with '-' and
					// ".jpg", as in base + "P1-C2-M3.jpg".
					Constants.findingChildPhotoURL = Constants.WEB_KIDS_PICTURE +
							Constants.projectCode + "-" +
							Constants.childCode + "-" +
							Constants.manageCode + ".jpg";

					Constants.savedAdultPhotoImage = this.imagePath;
					// parseFloat ignores the space around the value; a non-numeric score throws
					// NumberFormatException out to the constructor's caller.
					Constants.sim_index = Float.parseFloat(result[3]);

					if (Constants.sim_index > 0)
					{
						// percents changes only at 70 or above: 85.6 stores 85, while a score of
						// 50 keeps the earlier value but still opens the result screen.
						if (Constants.sim_index >= 70)
						{
							Constants.percents = (int) Constants.sim_index;
						}

						Intent intent = new Intent(parent.getApplicationContext(), MyKidsResultActivity.class);
						// CLEAR_TOP together with SINGLE_TOP reuses an existing
						// MyKidsResultActivity in the task and removes the activities above it,
						// instead of stacking a new one.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

						parent.startActivity(intent);
						// The transition is overridden right after finish, so the fade pair
						// replaces the default animation.
						parent.finish();
						parent.overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
					}
					else
					{
						// A score of zero or below counts as no match.
						parent.showAlertFailHandler.sendEmptyMessage(0);
					}
				}
			}
		}
	}

	private void getSample()
	{
		// The mykids.host system property can override the host; the port is fixed.
		String hostName = System.getProperty("mykids.host", "203.0.113.20");
		try
		{
			int port = 15161;

			File file = new File(this.imagePath);

			// The length is cast to int and the whole file is loaded into memory, so the image
			// must stay below Integer.MAX_VALUE bytes.
			int fileSize = (int)file.length();

			// Closes any earlier connection before opening a new one.
			if (socket != null)
			{
				socket.close();
				socket = null;
			}

			Socket connection = new Socket(hostName, port);
			// Stored in the field so that disconnect and the finally block can reach it.
			socket = connection;

			OutputStream outputStream	= connection.getOutputStream();
			InputStream  inputStream 	= connection.getInputStream();

			util.setLog("MainThead start 001");

			PacketSearchReq req 	= new PacketSearchReq();

			// BodyLength carries the file size, and the GENDER_CODE bytes go between the header
			// and the image.
			req.BodyLength 		= fileSize;
			req.PacketCode 		= 0x5161B040;
			req.GENDER_CODE 	= Constants.GENDER_CODE.getBytes();
			req.IMAGE_DATA 		= new byte[fileSize];

			InputStream is = new FileInputStream(this.imagePath);

			is.read(req.IMAGE_DATA);
			is.close();

			outputStream.write(req.GetBytes());

			byte[] replyHeader 		= new byte[8];
			int totalRcvd 			= 0;
			int BodyLength 			= 0;
			int PacketCode 			= 0;
			byte[] replyBody 		= null;

			// Exactly 8 header bytes: the body length, then the packet code.
			replyHeader = readBody(inputStream, replyHeader.length);

			BodyLength 	= toInt(replyHeader, 0);
			PacketCode 	= toInt(replyHeader, 4);

			util.setLog("MainThead start 002");

			// The body length comes from the server, and readBody rejects only a negative value.
			replyBody = readBody(inputStream, BodyLength);
			totalRcvd = replyBody.length;

			System.out.println(totalRcvd);

			util.setLog("MainThead start 003");

			// Only a search reply sets resultString. A crop reply is only printed, and it or any
			// other code brings up the failure alert, as getResult then finds no result.
			if (PacketCode == 0x5161B033)
			{
				
				// A malformed crop body throws IllegalArgumentException, which the handler below
				// turns into the failure alert.
				PacketCropMultiRep rep = new PacketCropMultiRep(replyHeader, replyBody);

				System.out.println(rep.GetString());
				parent.showAlertFailHandler.sendEmptyMessage(0);
			}
			else if (PacketCode == 0x5161B041)
			{
				
				PacketSearchRep rep = new PacketSearchRep(replyHeader, replyBody);

				System.out.println(rep.GetString());

				resultString = rep.GetString();
				util.setLog("==============" + resultString + "==================");
			}
			else
			{
				parent.showAlertFailHandler.sendEmptyMessage(0);
			}

			util.setLog("MainThead start 004");

			outputStream.close();
			inputStream.close();

			connection.close();
		}
		catch (UnknownHostException e)
		{
			// socket connect handling
			e.printStackTrace();
			parent.showAlertFailHandler.sendEmptyMessage(0);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			parent.showAlertFailHandler.sendEmptyMessage(0);
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
			parent.showAlertFailHandler.sendEmptyMessage(0);
		}
		finally
		{
			// Closed and cleared in every case, so no connection stays open and disconnect() never
			// closes a finished socket again.
			Socket open = socket;
			socket = null;
			if (open != null)
			{
				try { open.close(); } catch (IOException e) {}
			}
		}
	}

	/**
	 * Marking isCancel first makes the getResult call below return at once; the socket, if still
	 * set, is closed and cleared.
	 */
	public void disconnect()
	{
		isCancel = true;

		if (socket != null)
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			socket = null;
		}

		// Clears the reply string so that no earlier result remains.
		resultString = "";
		getResult();
	}
}
