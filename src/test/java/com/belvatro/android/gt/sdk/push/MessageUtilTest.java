package com.belvatro.android.gt.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.belvatro.android.gt.sdk.push.model.MessageModel;
import com.belvatro.android.gt.sdk.push.util.BitmapUtils;
import com.belvatro.android.gt.sdk.push.util.FileUtil;
import com.belvatro.android.gt.sdk.push.util.MessageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageUtilTest {

	private static byte[] frame(String type, String body) {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		String head = "\u0002" + String.format("%04d", 10 + b.length) + type;
		byte[] out = new byte[10 + b.length];
		System.arraycopy(head.getBytes(StandardCharsets.US_ASCII), 0, out, 0, 9);
		System.arraycopy(b, 0, out, 9, b.length);
		out[out.length - 1] = 4;
		return out;
	}

	@Test
	public void readsPushedMessageFieldsByTheirKeys() {
		MessageModel m = MessageUtil.readMessage(frame("0002",
				"m42\u0003{\"_t\":\"T\",\"_c\":\"C\",\"_p\":\"\",\"_tp\":\"0\",\"ext\":\"E\",\"_tid\":\"9\"}"));
		assertEquals("m42", m.getMessageid());
		assertEquals("T", m.get_t());
		assertEquals("C", m.get_c());
		assertEquals("0", m.get_tp());
		assertEquals("E", m.getExt());
		assertEquals("9", m.get_tid());
		assertEquals(MessageUtil.MESSAGE_TYPE_2, MessageUtil.readMessageType(frame("0002", "x")));
	}

	@Test
	public void rejectsFramesWhoseLengthOrTypeDisagree() {
		byte[] f = frame("0002", "m\u0003{}");
		f[4]++; // length field no longer matches
		assertEquals(MessageUtil.MESSAGE_TYPE_ERROR, MessageUtil.readMessageType(f));
		assertNull(MessageUtil.readMessage(f));
		assertNull(MessageUtil.readMessage(frame("0006", "m\u0003{}")));
		byte[] split = {2, '0', '0', '1'}; // a frame's first bytes alone
		assertEquals(MessageUtil.MESSAGE_TYPE_ERROR, MessageUtil.readMessageType(split));
		assertFalse(MessageUtil.checkRegisterMessage(split));
		assertFalse(MessageUtil.checkBeatMessage(split));
		assertNull(MessageUtil.readMessage(split));
	}

	@Test
	public void registerAnswerAndOutgoingFrames() {
		assertTrue(MessageUtil.checkRegisterMessage(frame("0006", "1\u00030000\u000320")));
		assertFalse(MessageUtil.checkRegisterMessage(frame("0006", "0\u00030001\u000320")));
		assertEquals(MessageUtil.MESSAGE_TYPE_7, MessageUtil.readMessageType(MessageUtil.spellBeatMsg()));
		byte[] reg = MessageUtil.spellRegisterMsg("id", "tok", "12");
		assertEquals("\u00020019" + "0001id\u0003tok\u000312\u0004", new String(reg, StandardCharsets.US_ASCII));
		assertNull(MessageUtil.spellGetMsgReport(new MessageModel()));
	}

	@Test
	public void filesAndImagesKeepWhatTheyWereGiven() throws Exception {
		File dir = Files.createTempDirectory("push").toFile();
		String text = "a".repeat(1023) + "中文";
		assertTrue(FileUtil.writerFile(dir + "/t.txt", text));
		assertEquals(text, FileUtil.readFile(dir + "/t.txt"));
		assertFalse(FileUtil.writerFile(dir + "/t.txt/x", "lost")); // parent is a file

		try (FileOutputStream out = new FileOutputStream(dir + "/i.png")) {
			Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(100, BitmapUtils.createBitmap(dir + "/i.png", 100, 80).getWidth());
	}
}
