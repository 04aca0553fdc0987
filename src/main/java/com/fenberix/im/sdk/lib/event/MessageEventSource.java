/*
 * The one place IM answers are posted to: listeners are added per command code, and an event goes
 * to the listeners of its own code only, in the order they were added (a listener added twice for
 * a code is called once).
 */
package com.fenberix.im.sdk.lib.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageEventSource {

	private static MessageEventSource singleton;

	private final Map<Integer, Set<MessageEventListener>> listeners = new HashMap<Integer, Set<MessageEventListener>>();

	public static synchronized MessageEventSource getSingleton() {
		if (singleton == null) {
			singleton = new MessageEventSource();
		}
		return singleton;
	}

	public synchronized void addLinstener(int code, MessageEventListener listener) {
		Set<MessageEventListener> forCode = listeners.get(code);
		if (forCode == null) {
			forCode = new LinkedHashSet<MessageEventListener>();
			listeners.put(code, forCode);
		}
		forCode.add(listener);
	}

	public void notifyMessageEvent(MessageEvent event) {
		List<MessageEventListener> targets;
		synchronized (this) {
			Set<MessageEventListener> forCode = listeners.get(event.getbCode());
			if (forCode == null) {
				return;
			}
			targets = new ArrayList<MessageEventListener>(forCode);
		}
		for (MessageEventListener listener : targets) {
			listener.handleMessageEvent(event);
		}
	}
}
