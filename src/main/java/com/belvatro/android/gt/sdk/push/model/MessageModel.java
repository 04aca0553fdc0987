/*
 * A push message that travels as a Serializable intent extra, as Config.displayAppMessage sends it
 * and GTPushActivity reads it. getSaveKey feeds the per-key counters, and serializ makes the exact
 * text that GTPushActivity matches to delete a saved message.
 */
package com.belvatro.android.gt.sdk.push.model;

import java.io.Serializable;

import org.json.JSONObject;

public class MessageModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String messageid;
	private String _t;
	private String _c;
	private String _p;
	private String _tp;
	private String ext;
	private String _tid;

	public MessageModel() {
	}

	public MessageModel(String messageid, String _t, String _c, String _p, String _tp, String ext, String _tid) {
		this.messageid = messageid;
		this._t = _t;
		this._c = _c;
		this._p = _p;
		this._tp = _tp;
		this.ext = ext;
		this._tid = _tid;
	}

	/** 通知合并的键：同一目标应用同一类型的消息合并计数 */
	public String getSaveKey() {
		// A null _p counts as empty, but a null _tp prints as "null". For example, _p "a" with _tp
		// "2" gives "push_a_2", and _p null gives "push__2".
		return "push_" + (_p == null ? "" : _p) + "_" + _tp;
	}

	/** 一行JSON，存入富文本消息文件 */
	public String serializ() {
		try {
			// messageid is not written, and org.json drops a key whose value is null. So two
			// messages that differ only in messageid serialize the same.
			return new JSONObject().put("_t", _t).put("_c", _c).put("_p", _p).put("_tp", _tp).put("ext", ext)
					.put("_tid", _tid).toString();
		} catch (Exception e) {
			return null;
		}
	}

	public String getMessageid() { return messageid; }
	public void setMessageid(String messageid) { this.messageid = messageid; }
	public String get_t() { return _t; }
	public void set_t(String _t) { this._t = _t; }
	public String get_c() { return _c; }
	public void set_c(String _c) { this._c = _c; }
	public String get_p() { return _p; }
	public void set_p(String _p) { this._p = _p; }
	public String get_tp() { return _tp; }
	public void set_tp(String _tp) { this._tp = _tp; }
	public String getExt() { return ext; }
	public void setExt(String ext) { this.ext = ext; }
	public String get_tid() { return _tid; }
	public void set_tid(String _tid) { this._tid = _tid; }
}
