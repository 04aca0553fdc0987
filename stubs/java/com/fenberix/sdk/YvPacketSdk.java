/*
 * Stand-in for the packet codec of the outside native IM library (libYvImSdk). A packet is an int
 * handle to a set of fields; each field is a one-byte tag holding a list of values (ints, longs,
 * strings or nested packets), read back by index. Nested packets made with
 * yvpacket_get_parser_object belong to the packet named and are freed with it. A field that is not
 * there reads as 0 or "".
 */
package com.fenberix.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class YvPacketSdk {

	private static final Map<Integer, Map<Byte, List<Object>>> packets = new HashMap<Integer, Map<Byte, List<Object>>>();
	private static final Map<Integer, Integer> owners = new HashMap<Integer, Integer>();
	private static int next = 1;

	public static synchronized int yvpacket_get_parser() {
		packets.put(next, new HashMap<Byte, List<Object>>());
		return next++;
	}

	public static synchronized int yvpacket_get_parser_object(int parser) {
		int object = yvpacket_get_parser();
		owners.put(object, parser);
		return object;
	}

	public static synchronized void yvpacket_free(int parser) {
		packets.remove(parser);
		owners.remove(parser);
		List<Integer> owned = new ArrayList<Integer>();
		for (Iterator<Map.Entry<Integer, Integer>> it = owners.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Integer, Integer> entry = it.next();
			if (entry.getValue() == parser) {
				owned.add(entry.getKey());
			}
		}
		for (int object : owned) {
			yvpacket_free(object);
		}
	}

	private static void add(int parser, byte cmdId, Object value) {
		Map<Byte, List<Object>> fields = packets.get(parser);
		List<Object> values = fields.get(cmdId);
		if (values == null) {
			values = new ArrayList<Object>();
			fields.put(cmdId, values);
		}
		values.add(value);
	}

	private static Object get(int parser, byte cmdId, int index) {
		Map<Byte, List<Object>> fields = packets.get(parser);
		List<Object> values = fields == null ? null : fields.get(cmdId);
		return values == null || index >= values.size() ? null : values.get(index);
	}

	public static synchronized void parser_set_integer(int parser, byte cmdId, int value) {
		add(parser, cmdId, value);
	}

	public static synchronized void parser_set_long(int parser, byte cmdId, long value) {
		add(parser, cmdId, value);
	}

	public static synchronized void parser_set_string(int parser, byte cmdId, String value) {
		add(parser, cmdId, value == null ? "" : value);
	}

	/** Adds a copy of the fields of packet object. */
	public static synchronized void parser_set_object(int parser, byte cmdId, int object) {
		add(parser, cmdId, new HashMap<Byte, List<Object>>(packets.get(object)));
	}

	public static synchronized int parser_get_integer(int parser, byte cmdId, int index) {
		Object value = get(parser, cmdId, index);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public static synchronized long parser_get_long(int parser, byte cmdId, int index) {
		Object value = get(parser, cmdId, index);
		return value instanceof Number ? ((Number) value).longValue() : 0L;
	}

	public static synchronized byte parser_get_btye(int parser, byte cmdId, int index) {
		Object value = get(parser, cmdId, index);
		return value instanceof Number ? ((Number) value).byteValue() : 0;
	}

	public static synchronized String parser_get_string(int parser, byte cmdId, int index) {
		Object value = get(parser, cmdId, index);
		return value == null ? "" : value.toString();
	}

	/** Fills packet object with the nested packet at cmdId/index. */
	@SuppressWarnings("unchecked")
	public static synchronized void parser_get_object(int parser, byte cmdId, int object, int index) {
		Object value = get(parser, cmdId, index);
		if (value instanceof Map) {
			packets.get(object).putAll((Map<Byte, List<Object>>) value);
		}
	}

	public static synchronized boolean parser_is_empty(int parser, byte cmdId, int index) {
		return get(parser, cmdId, index) == null;
	}
}
