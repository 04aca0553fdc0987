/*
 * Receives the MessageEvents of the codes it was added for in MessageEventSource.
 */
package com.fenberix.im.sdk.lib.event;

public interface MessageEventListener {

	void handleMessageEvent(MessageEvent event);
}
