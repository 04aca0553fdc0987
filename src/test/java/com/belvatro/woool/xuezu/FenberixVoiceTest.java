/*
 * Checks the game's voice and chat bridge and the native callback dispatch of the
 * instant-messaging SDK. The first test calls FenberixVoice and reads what reached the game as
 * tab-separated lines appended to the log file named by XUEZU_GAME_LOG, one line a callback. The
 * other two feed packets built with YvPacketSdk straight into YvImCallback and record what
 * MessageEventSource hands to listeners registered for given event codes. start notes how long the
 * log already is, so received returns only lines written by the current test.
 */
package com.belvatro.woool.xuezu;

import static org.junit.Assert.*;

import com.fenberix.im.sdk.lib.event.MessageEvent;
import com.fenberix.im.sdk.lib.event.MessageEventListener;
import com.fenberix.im.sdk.lib.event.MessageEventSource;
import com.fenberix.sdk.YvImSdk;
import com.fenberix.sdk.YvPacketSdk;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FenberixVoiceTest {
	/**
	 * XUEZU_GAME_LOG must be set; if it is not, Paths.get receives null and the test class cannot
	 * be built.
	 */
	private final Path log = Paths.get(System.getenv("XUEZU_GAME_LOG"));
	private int seen;
	private FenberixVoice voice;

	@Before
	public void start() throws Exception {
		Robolectric.buildActivity(XueZu.class).setup();
		voice = (FenberixVoice) FenberixVoice.getInstance();
		// The count of existing lines is a baseline, so lines from earlier tests are never
		// returned as fresh.
		seen = lines().size();
	}

	private List<String> lines() throws Exception {
		return Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8) : new ArrayList<String>();
	}

	/** What the game received since the last call, one line a native callback. */
	private List<String> received() throws Exception {
		List<String> all = lines();
		// The log must only grow: if it had fewer than seen lines, subList would throw.
		List<String> fresh = new ArrayList<String>(all.subList(seen, all.size()));
		seen = all.size();
		return fresh;
	}

	@Test
	public void chatVoiceAndHistoryReachTheGame() throws Exception {
		assertTrue(voice.initYv("key", true));
		assertTrue(voice.loginBinding("1001", "hero", "s1"));
		// A callback line is its name followed by tab-separated fields; a login reports the result
		// and the user id given.
		assertEquals("[getLoginRes\ttrue\t1001]", received().toString());

		assertTrue(voice.sendTxt(0, "hello all", 0, "e1"));
		// A message sent to channel 0 brings one ack and the same getMsg line twice.
		assertEquals("[getSendAck\ttrue\t, getMsg\t0\t0\t\thello all\te1, getMsg\t0\t0\t\thello all\te1]",
				received().toString());
		assertTrue(voice.sendTxt(1, "hello me", 1001, "e2"));
		List<String> chat = received();
		// 16 chars cover "getSendAck", a tab, "true" and a tab, so only that prefix is checked and
		// anything after the last tab is ignored.
		assertEquals("getSendAck\ttrue\t", chat.get(0).substring(0, 16));
		assertTrue(chat.toString(), chat.contains("getMsg\t1\t0\t\thello me\te2"));

		assertTrue(voice.setRecordMaxDuration(60));
		assertTrue(voice.startAudioRecord());
		Thread.sleep(30);
		// The 30 ms sleep between start and stop gives a recording whose length field can be
		// checked below.
		assertTrue(voice.stopAudioRecord(0, true, 0, "v1", ""));
		List<String> sent = received();
		assertEquals("getSendAck\ttrue\t", sent.get(0));
		// Compared with the text line "getMsg 0 0 (empty) hello all e1", field 2 holds the length,
		// which must be at least 30, field 3 the recorded file's path and field 5 the extra "v1".
		String[] msg = sent.get(1).split("\t");
		assertTrue(sent.toString(), Integer.parseInt(msg[2]) >= 30);
		assertTrue(sent.toString(), Files.exists(Paths.get(msg[3])));
		assertEquals("v1", msg[5]);

		assertTrue(voice.playAudio(msg[3]));
		assertEquals("[getPlayVoicePreRes\ttrue]", received().toString());

		assertTrue(voice.getChannelHistoryMsgList(0, 10));
		List<String> history = received();
		// History for channel 0 returns only the two channel messages, in send order; the private
		// "hello me" is not among them.
		assertEquals(2, history.size());
		assertEquals("getMsg\t0\t0\t\thello all\te1", history.get(0));
		assertEquals(sent.get(1), history.get(1));

		assertTrue(voice.logout());
		voice.releaseYv();
	}

	@Test
	public void callbackMapsAnyNonZeroResultToFailureAndSendsToItsCodeOnly() {
		final List<MessageEvent> logins = new ArrayList<MessageEvent>();
		MessageEventListener listener = new MessageEventListener() {
			public void handleMessageEvent(MessageEvent event) {
				logins.add(event);
			}
		};
		// The same listener is added twice for 0x11001, yet only two events arrive from three
		// callbacks, so a duplicate add does not double delivery.
		MessageEventSource.getSingleton().addLinstener(0x11001, listener);
		MessageEventSource.getSingleton().addLinstener(0x11001, listener);
		int packet = YvPacketSdk.yvpacket_get_parser();
		// Tag 1 carries the result; -3 must come out as result code 1, and 0 below as 0.
		YvPacketSdk.parser_set_integer(packet, (byte) 1, -3);
		new YvImSdk().YvImCallback(YvImSdk.yv_imsdk_login, 0x11001, packet);
		// A callback with code 0x11003 goes only to listeners of that code, so this list does not
		// grow.
		new YvImSdk().YvImCallback(YvImSdk.yv_imsdk_login, 0x11003, packet);
		packet = YvPacketSdk.yvpacket_get_parser();
		YvPacketSdk.parser_set_integer(packet, (byte) 1, 0);
		new YvImSdk().YvImCallback(YvImSdk.yv_imsdk_login, 0x11001, packet);
		assertEquals(2, logins.size());
		assertEquals(1, logins.get(0).getMessage().getResultCode());
		assertEquals(0, logins.get(1).getMessage().getResultCode());
	}

	@Test
	public void groupAndTroopNoticesReadTheirOwnFieldsAndPostUnderTheirOwnIds() {
		final List<String> got = new ArrayList<String>();
		MessageEventListener listener = new MessageEventListener() {
			public void handleMessageEvent(MessageEvent event) {
				// toHexString has no "0x", so code 0x13016 reads as "13016" in the recorded line.
				got.add(Integer.toHexString(event.getbCode()) + " " + event.getMessage().getResultBody());
			}
		};
		for (int code : new int[] { 0x13016, 0x17025, 0x17040, 0x17046, 0x17047 }) {
			MessageEventSource.getSingleton().addLinstener(code, listener);
		}
		int owner = YvPacketSdk.yvpacket_get_parser();
		// Longs under tags 1, 2 and 3 become from=11, to=12 and groupid=99 in the notice.
		YvPacketSdk.parser_set_long(owner, (byte) 1, 11);
		YvPacketSdk.parser_set_long(owner, (byte) 2, 12);
		YvPacketSdk.parser_set_long(owner, (byte) 3, 99);
		new YvImSdk().YvImCallback(YvImSdk.yv_imsdk_group, 0x13016, owner);
		int wheat = YvPacketSdk.yvpacket_get_parser();
		YvPacketSdk.parser_set_integer(wheat, (byte) 1, 2);
		// Under tag 6 a nested object carries the operator's name in tag 4 and the user's name in
		// tag 6, which show up as op_nickname and nickname.
		int op = YvPacketSdk.yvpacket_get_parser_object(wheat);
		YvPacketSdk.parser_set_string(op, (byte) 4, "boss");
		YvPacketSdk.parser_set_string(op, (byte) 6, "guest");
		YvPacketSdk.parser_set_object(wheat, (byte) 6, op);
		new YvImSdk().YvImCallback(YvImSdk.yv_imsdk_troops, 0x17025, wheat);
		int speak = YvPacketSdk.yvpacket_get_parser();
		YvPacketSdk.parser_set_integer(speak, (byte) 1, 1);
		// Each pass adds one object under tag 2 holding an id in its own tag 2; the two come out
		// as userIdList [7, 8] in the order added.
		for (long id : new long[] { 7, 8 }) {
			int speaker = YvPacketSdk.yvpacket_get_parser_object(speak);
			YvPacketSdk.parser_set_long(speaker, (byte) 2, id);
			YvPacketSdk.parser_set_object(speak, (byte) 2, speaker);
		}
		new YvImSdk().YvImCallback(YvImSdk.yv_imsdk_troops, 0x17040, speak);
		// An empty packet still yields a TroopParamNotify event.
		new YvImSdk().YvImCallback(YvImSdk.yv_imsdk_troops, 0x17047, YvPacketSdk.yvpacket_get_parser());
		assertEquals("13016 ImGroupOwnerChangeNotify [from=11, to=12, groupid=99]", got.get(0));
		assertTrue(got.get(1), got.get(1).startsWith("17025 TroopWheatListNotify [wheatStatus=2,"));
		assertTrue(got.get(1), got.get(1).contains("op_nickname=boss, nickname=guest"));
		assertEquals("17040 TroopSpeekListNotify [isSpeek=1, userIdList=[7, 8]]", got.get(2));
		assertTrue(got.get(3), got.get(3).startsWith("17047 TroopParamNotify"));
	}
}
