/*
 * Covers the find-my-kids flow: choosing a gender, taking or picking a photo, FacePhotoActivity
 * saving it and sending it to the face server, and the result, alert and sponsor screens acting on
 * the match. Results travel through static Constants fields, which tests set and read directly,
 * and through the started-activity queue read by Host. The helpers build test photos, gallery
 * entries and raw search replies, and fakeFaceServer answers searches on a second loopback address
 * that a test reaches by pointing the mykids.host property at it.
 */
package com.selrilia.mykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrilia.mykids.face.PacketCropMultiRep;
import com.selrilia.mykids.face.PacketDeleteRep;
import com.selrilia.mykids.face.PacketSearchRep;
import com.selrilia.mykids.widget.HeadView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;

import kr.branovo.utility.Constants;
import kr.branovo.utility.DrawableManager;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

/** Find my kids, face search and match result, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class FindMyKidsTest {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	/** A camera shot of the enrolled child's likeness: their photo, a corner darkened. */
	static Bitmap likeness(String id) {
		// setPixel needs a mutable ARGB_8888 copy; darkening the 24x24 corner gives the search an
		// image close to, but not identical with, the enrolled photo.
		Bitmap photo = BitmapFactory.decodeFile("stubs/kids/" + id + ".jpg").copy(Bitmap.Config.ARGB_8888, true);
		for (int x = 0; x < 24; x++)
			for (int y = 0; y < 24; y++)
				photo.setPixel(x, y, Color.DKGRAY);
		return photo;
	}

	/** Puts a file into the gallery: written on external storage, recorded in the media provider. */
	static Uri gallery(String name, byte[] content) throws Exception {
		// The file must exist on disk because the row only records its path in DATA; the returned
		// content Uri is what an album pick hands back.
		File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
		ContentValues row = new ContentValues();
		row.put(MediaStore.MediaColumns.DATA, file.getPath());
		return Host.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	/** Picks a gender, then opens the camera (or album) and returns what the picker was asked for. */
	static Intent pick(FindMyKidsActivity find, int gender, int source) {
		// The gender click must come first, since the source options only appear after it.
		find.findViewById(gender).performClick();
		find.findViewById(source).performClick();
		return Host.started();
	}

	private static final String HOST = System.getProperty("mykids.host");
	/** Another loopback address of this run, where only fakeFaceServer listens. */
	private static final String FAKE = "127.77.0." + HOST.substring(HOST.lastIndexOf('.') + 1);

	/** A search reply: 8-byte header, then the 295-byte PacketSearchRep body. */
	static byte[] reply(String id, String score, String succ) {
		// A little-endian length of 295 and a fixed second header int, then the id padded to 15
		// characters, the score right-aligned in 5, four box ints 1 to 4, and the success text
		// padded to 259: 8 + 20 + 16 + 259 = 303 bytes, so a longer text overflows the buffer.
		return ByteBuffer.allocate(303).order(ByteOrder.LITTLE_ENDIAN).putInt(295).putInt(0x5161B041)
				.put(String.format("%-15s%5s", id, score).getBytes()).putInt(1).putInt(2).putInt(3).putInt(4)
				.put(String.format("%-259s", succ).getBytes()).array();
	}

	/** A face server at FAKE that reads each search and answers it with the next of these replies. */
	static ServerSocket fakeFaceServer(byte[]... replies) throws IOException {
		// Binding to FAKE on port 15161 leaves the normal host alone, so only searches made while
		// mykids.host names FAKE reach this server.
		ServerSocket server = new ServerSocket(15161, 5, InetAddress.getByName(FAKE));
		Thread answer = new Thread(() -> {
			for (byte[] reply : replies) {
				try (Socket socket = server.accept()) {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					byte[] header = new byte[8];
					in.readFully(header);
					// The body is read as the header's little-endian length plus one byte, so a
					// length of 1000 reads 1001 bytes before the reply is written.
					in.readFully(new byte[1 + ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt()]);
					socket.getOutputStream().write(reply);
				} catch (IOException e) {
					// Any I/O failure, including the socket closing when the test's
					// try-with-resources ends, stops the thread quietly.
					return;
				}
			}
		});
		answer.setDaemon(true);
		answer.start();
		return server;
	}

	@Test
	public void genderStepThenCameraOrAlbumAndCancelledPickLeavesScreen() throws Exception {
		// Index i maps to the GENDER_CODE letter at the same place in AMF: irr gives A, male M,
		// female F.
		int[] genders = { R.id.layout_find_irr, R.id.layout_find_male, R.id.layout_find_female };
		for (int i = 0; i < 3; i++) {
			FindMyKidsActivity find = Host.show(FindMyKidsActivity.class, new Intent());
			assertEquals(View.GONE, find.findViewById(R.id.layout_find_camera).getVisibility());
			find.findViewById(genders[i]).performClick();
			assertEquals("AMF".substring(i, i + 1), Constants.GENDER_CODE);
			assertEquals(View.VISIBLE, find.findViewById(R.id.layout_find_album).getVisibility());
			assertEquals(View.GONE, find.findViewById(genders[i]).getVisibility());
		}
		FindMyKidsActivity find = Host.show(FindMyKidsActivity.class, new Intent());
		Intent camera = pick(find, R.id.layout_find_male, R.id.layout_find_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(find).receiveResult(camera, Activity.RESULT_CANCELED, null);
		find.findViewById(R.id.layout_find_album).performClick();
		Intent album = Host.started();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		shadowOf(find).receiveResult(album, Activity.RESULT_CANCELED, null);
		// A null here shows that neither cancelled pick started another screen; the screen stays
		// open on the source step.
		assertNull(Host.started());
		assertFalse(find.isFinishing());
		assertEquals(View.VISIBLE, find.findViewById(R.id.layout_find_camera).getVisibility());
	}

	@Test
	public void cameraPhotoOfAChildIsSavedSearchedAndMatched() throws Exception {
		FindMyKidsActivity find = Host.show(FindMyKidsActivity.class, new Intent());
		Intent camera = pick(find, R.id.layout_find_male, R.id.layout_find_camera);
		// The camera hands its picture back as a Bitmap in the data extra.
		shadowOf(find).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", likeness("0412-0087-1")));
		Activity face = Host.follow();
		assertTrue(face instanceof FacePhotoActivity);
		Intent result = Host.awaitStarted();
		assertEquals(MyKidsResultActivity.class.getName(), result.getComponent().getClassName());
		Host.waitFor(face::isFinishing); // the search thread finishes the screen just after starting the next
		// The matched id 0412-0087-1 is split into project, child and manage codes, and the
		// picture URL is built from the whole id.
		assertEquals("0412 0087 1", Constants.projectCode + " " + Constants.childCode + " " + Constants.manageCode);
		assertEquals(Constants.WEB_KIDS_PICTURE + "0412-0087-1.jpg", Constants.findingChildPhotoURL);
		// The similarity must lie from 70 up to below 100, and percents holds its integer part, so
		// 85.5 gives 85.
		assertTrue(Constants.sim_index >= 70 && Constants.sim_index < 100);
		assertEquals((int) Constants.sim_index, Constants.percents);
		File saved = new File(Constants.savedAdultPhotoImage);
		assertTrue(saved.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
		byte[] jpeg = Files.readAllBytes(saved.toPath());
		// 0xFFD8 is the JPEG start-of-image marker, so the saved adult photo must be a JPEG on
		// external storage.
		assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
	}

	@Test
	public void albumPhotoOfAChildOpensResultWithInfoAndGoesOnToSponsor() throws Exception {
		FindMyKidsActivity find = Host.show(FindMyKidsActivity.class, new Intent());
		Intent album = pick(find, R.id.layout_find_female, R.id.layout_find_album);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// The album path delivers compressed JPEG bytes through a gallery Uri instead of a Bitmap
		// extra.
		likeness("0412-0153-2").compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		shadowOf(find).receiveResult(album, Activity.RESULT_OK, new Intent().setData(gallery("girl.jpg", jpeg.toByteArray())));
		Host.follow();
		Intent next = Host.awaitStarted();
		assertEquals("0412-0153-2", Constants.projectCode + "-" + Constants.childCode + "-" + Constants.manageCode);
		int percents = (int) Constants.sim_index;
		assertTrue(percents >= 70 && percents == Constants.percents);

		MyKidsResultActivity result = Host.show(MyKidsResultActivity.class, next);
		// The result screen fills in asynchronously, so the test polls until the index, the child
		// picture and the enabled confirm button are all present and the index equals percents.
		Host.waitFor(() -> result.findViewById(R.id.txt_find_result_view_index) != null
				&& ((ImageView) result.findViewById(R.id.img_find_result_view_picture_child)).getDrawable() != null
				&& result.findViewById(R.id.btnfind_result_confirm).isEnabled()
				&& ((TextView) result.findViewById(R.id.txt_find_result_view_index)).getText().toString().equals("" + percents));
		assertEquals("Tigist Alemu", ((TextView) result.findViewById(R.id.txt_find_result_view_child_name)).getText().toString());
		assertEquals("Ethiopia", ((TextView) result.findViewById(R.id.txt_find_result_view_child_nation)).getText().toString());
		assertNotNull(((ImageView) result.findViewById(R.id.img_find_result_view_picture_adult)).getDrawable());

		result.findViewById(R.id.btn_find_result_view_child_info).performClick();
		Intent info = Host.started();
		assertEquals("kids", info.getStringExtra("type"));
		AlertActivity kids = Host.show(AlertActivity.class, info);
		Host.waitFor(() -> ((ImageView) kids.findViewById(R.id.img_kids_picture)).getDrawable() != null);
		String[] shown = new String[6];
		int[] ids = { R.id.txt_kids_name, R.id.txt_kids_age, R.id.txt_kids_gender, R.id.txt_kids_nation, R.id.txt_kids_hobby, R.id.txt_kids_favorite };
		for (int i = 0; i < 6; i++)
			shown[i] = ((TextView) kids.findViewById(ids[i])).getText().toString();
		// The expected age is the child's recorded birthday counted in full years up to today, so
		// the check stays right as time passes.
		int age = java.time.Period.between(LocalDate.parse("2017-08-02"), LocalDate.now()).getYears();
		assertEquals(String.join("|", "Tigist Alemu\n(티기스트 알레무)", "만 " + age + "세", "여자", "Ethiopia", "노래", "국어"), String.join("|", shown));
		kids.findViewById(R.id.img_kids_close).performClick();
		assertTrue(kids.isFinishing());

		// Confirming starts SponsorActivity and finishes the result screen.
		result.findViewById(R.id.btnfind_result_confirm).performClick();
		assertEquals(SponsorActivity.class.getName(), Host.started().getComponent().getClassName());
		assertTrue(result.isFinishing());
	}

	@Test
	public void photosFetchedAfterAClearAreDrawableAndFailedDownloadsSaySo() throws Exception {
		DrawableManager pictures = new DrawableManager(Host.app());
		String url = Constants.WEB_KIDS_PICTURE + "0412-0087-1.jpg";
		assertNotNull(pictures.fetchDrawable(url));
		pictures.setClear();
		// After setClear the same URL must still yield a bitmap that is not recycled.
		assertFalse(((BitmapDrawable) pictures.fetchDrawable(url)).getBitmap().isRecycled());

		Utility util = Utility.getInstance(Host.app());
		String target = new File(Host.app().getCacheDir(), "kid.jpg").getPath();
		assertTrue(util.setFileDownload(url, target));
		// A picture the web server lacks makes the download return false.
		assertFalse(util.setFileDownload(Constants.WEB_KIDS_PICTURE + "9999-0001-1.jpg", target));
	}

	@Test
	public void resultScreenButtonsAndAChildTheWebServerDoesNotKnow() throws Exception {
		Constants.projectCode = "9999";
		Constants.childCode = "0001";
		// A child the web server does not know must clear these stale fields to empty strings.
		Constants.childName = Constants.birthday = Constants.hobby = "stale";
		MyKidsResultActivity result = Host.show(MyKidsResultActivity.class, new Intent());
		Host.waitFor(() -> result.findViewById(R.id.btnfind_result_confirm).isEnabled());
		assertEquals("", Constants.childName + Constants.birthday + Constants.hobby);
		result.findViewById(R.id.btn_find_result_view_child_info).performClick();
		Host.idle(100);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		result.findViewById(R.id.btnfind_result_confirm).performClick();
		Host.idle(100);
		// Confirming for an unknown child shows this fixed message in an AlertDialog and starts no
		// screen.
		assertEquals("해당 아동에 대한 정보를 찾을 수가 없습니다.\n다른 사진으로 아동찾기를 해주십시오.",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(Host.started());

		// Cancel, the back key and the left header button return to FindMyKidsActivity, while the
		// right header button opens CampaignActivity; each finishes the result screen.
		Class<?>[] goes = { FindMyKidsActivity.class, FindMyKidsActivity.class, FindMyKidsActivity.class, CampaignActivity.class };
		for (int i = 0; i < 4; i++) {
			MyKidsResultActivity screen = Host.show(MyKidsResultActivity.class, new Intent());
			HeadView header = screen.findViewById(R.id.header);
			if (i == 0)
				screen.findViewById(R.id.btnfind_result_cancel).performClick();
			else if (i == 1) {
				Host.press(screen, KeyEvent.KEYCODE_BACK);
			} else
				(i == 2 ? header.btnLeft : header.btnRight).performClick();
			assertEquals(goes[i].getName(), Host.started().getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void serverDownOrUndecodablePhotoShowsErrorAlertAndClosingItFinishesTheScreen() throws Exception {
		Constants.GENDER_CODE = "M";
		ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone: what doesn't decode gives null
		// One case sends a valid camera bitmap to FAKE, where nothing listens in this test, and
		// the other a gallery file that cannot be decoded; both must start the error alert.
		Intent[] photos = { new Intent().putExtra("data", likeness("2207-1045-1")),
				new Intent().setData(gallery("broken.jpg", "not a photo".getBytes())) };
		for (Intent photo : photos) {
			System.setProperty("mykids.host", FAKE);
			FacePhotoActivity face;
			Intent alert;
			try {
				face = Host.show(FacePhotoActivity.class, photo);
				alert = Host.awaitStarted();
			} finally {
				// Restoring in finally keeps later searches on the normal host even when showing
				// the screen or waiting fails.
				System.setProperty("mykids.host", HOST);
			}
			assertEquals("errormsg", alert.getStringExtra("type"));
			AlertActivity shown = Host.show(AlertActivity.class, alert);
			shown.findViewById(R.id.btn_error_confirm).performClick();
			assertTrue(shown.isFinishing());
			// Closing the alert finishes only the alert; FacePhotoActivity ends once the alert's
			// cancelled result comes back to it.
			assertFalse(face.isFinishing());
			shadowOf(face).receiveResult(alert, Activity.RESULT_CANCELED, null);
			assertTrue(face.isFinishing());
		}
	}

	@Test
	public void photoFromAFileUrlIsSavedOnceItArrives() throws Exception {
		Constants.facePhoto = null;
		Constants.savedAdultPhotoImage = "";
		FacePhotoActivity face = Host.show(FacePhotoActivity.class, new Intent().putExtra("file_url", Constants.WEB_KIDS_PICTURE + "0412-0087-1.jpg"));
		Host.waitFor(() -> !Constants.savedAdultPhotoImage.isEmpty());
		// With a file_url the photo is fetched and saved, but no next screen starts and the screen
		// stays open.
		assertNull(Host.started());
		assertFalse(face.isFinishing());
		byte[] jpeg = Files.readAllBytes(new File(Constants.savedAdultPhotoImage).toPath());
		assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
	}

	@Test
	public void searchReplyDecidesBetweenResultAndErrorAlert() throws Exception {
		byte[] badCrop = new byte[8 + 263];
		// The body holds 1 at offset 259 but has no room for the entry that would follow it, and
		// this reply must lead to the error alert.
		ByteBuffer.wrap(badCrop).order(ByteOrder.LITTLE_ENDIAN).putInt(263).putInt(0x5161B033).putInt(8 + 259, 1);
		// Replies are used in order, one per search: a failure text, an id without its manage
		// code, a zero score, the malformed crop reply, then two valid matches.
		byte[][] replies = { reply("", "", "N02nobody enrolled"), reply("0412-0087", " 90.0", "Y00"), reply("0412-0087-1", "  0.0", "Y00"),
				badCrop, reply("2207-1045-1", " 50.0", "Y00"), reply("0412-0087-1", " 85.5", "Y00") };
		String[] opens = { "errormsg", "errormsg", "errormsg", "errormsg", "result 77 2207-1045-1", "result 85 0412-0087-1" };
		Constants.GENDER_CODE = "A";
		// Percents is preset to 77 so the 50.0 reply, which must still open the result, leaves it
		// at 77, while the 85.5 reply sets it to 85.
		Constants.percents = 77;
		System.setProperty("mykids.host", FAKE);
		try (ServerSocket server = fakeFaceServer(replies)) {
			for (String expected : opens) {
				Host.show(FacePhotoActivity.class, new Intent().putExtra("data", likeness("0412-0087-1")));
				Intent next = Host.awaitStarted();
				// An intent with a type extra is the error alert; any other is the result screen,
				// described by percents and the matched codes.
				assertEquals(expected, next.hasExtra("type") ? next.getStringExtra("type") : "result " + Constants.percents
						+ " " + Constants.projectCode + "-" + Constants.childCode + "-" + Constants.manageCode);
			}
		} finally {
			System.setProperty("mykids.host", HOST);
		}
	}

	@Test
	public void packetParsersKeepToTheirBodies() {
		byte[] search = reply("0412-0087-1", " 85.5", "Y00");
		PacketSearchRep rep = new PacketSearchRep(Arrays.copyOf(search, 8), Arrays.copyOfRange(search, 8, 303));
		// RANK_1 keeps its 15-character padding, SCORE its 5 characters, and the success text
		// splits into SUCC_YN Y and FAIL_CD 00.
		assertEquals("0412-0087-1    | 85.5|1 2 3 4|Y|00", rep.RANK_1 + "|" + rep.SCORE + "|" + rep.X1 + " " + rep.Y1 + " " + rep.X2 + " " + rep.Y2 + "|" + rep.SUCC_YN + "|" + rep.FAIL_CD);
		assertEquals(11, rep.GetString().split(",").length);
		// Bodies one byte short, 294 for a search reply and 258 for a delete reply, must throw
		// rather than read past the array.
		assertThrows(IndexOutOfBoundsException.class, () -> new PacketSearchRep(search, new byte[294]));
		assertThrows(IndexOutOfBoundsException.class, () -> new PacketDeleteRep(search, new byte[258]));
		assertEquals("00", new PacketDeleteRep(search, Arrays.copyOf("Y00".getBytes(), 259)).FAIL_CD);

		// A 263 + 23 byte body with 1 at offset 259 and 3 at offset 263 + 16 leaves exactly 3
		// bytes after that int, which become the one result's image data.
		ByteBuffer crop = ByteBuffer.allocate(263 + 23).order(ByteOrder.LITTLE_ENDIAN).putInt(259, 1).putInt(263 + 16, 3);
		PacketCropMultiRep one = new PacketCropMultiRep(search, crop.array());
		assertEquals(3, one.CROP_RESULTS[0].IMAGE_DATA.length);
		// Each bad body changes one int: a count of 2 with room for one entry, an image length of
		// 4 with only 3 bytes left, or a negative length.
		for (int[] bad : new int[][] { { 259, 2 }, { 263 + 16, 4 }, { 263 + 16, -1 } }) {
			ByteBuffer body = ByteBuffer.wrap(crop.array().clone()).order(ByteOrder.LITTLE_ENDIAN).putInt(bad[0], bad[1]);
			assertThrows(IllegalArgumentException.class, () -> new PacketCropMultiRep(search, body.array()));
		}
	}

	@Test
	public void kidsPopupCountsFullYearsFromBirthday() {
		LocalDate today = LocalDate.now();
		// The cases bracket a tenth birthday: exactly ten years ago shows 10, one day later 9, one
		// day earlier 10, a month later 9, and an empty birthday shows a dash; an empty gender is
		// shown like M.
		String[][] cases = { { today.minusYears(10).toString(), "만 10세", "F", "여자" },
				{ today.minusYears(10).plusDays(1).toString(), "만 9세", "M", "남자" },
				{ today.minusYears(10).minusDays(1).toString(), "만 10세", "", "남자" },
				{ today.minusYears(10).plusMonths(1).toString(), "만 9세", "F", "여자" }, { "", "만 -세", "F", "여자" } };
		for (String[] c : cases) {
			Constants.birthday = c[0];
			Constants.gender = c[2];
			AlertActivity kids = Host.show(AlertActivity.class, new Intent().putExtra("type", "kids"));
			assertEquals(c[1], ((TextView) kids.findViewById(R.id.txt_kids_age)).getText().toString());
			assertEquals(c[3], ((TextView) kids.findViewById(R.id.txt_kids_gender)).getText().toString());
		}
	}
}
