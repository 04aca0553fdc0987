/*
 * Carries the reply to a group profile change: a result code and message, the group id, and the
 * profile values name, icon, announcement, verify mode, message setting and alias. The only
 * constructor takes all nine values. The setters can change any value afterwards and store it as
 * given, without checking.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 修改群资料响应实体
 */
public class ImGroupModifyResp {
	/**
	 * 处理结果代码
	 */
	private int result;
	/**
	 * 处理结果信息
	 */
	private String msg;
	/**
	 * 修改群ID
	 */
	private long groupid;
	/**
	 * 组名
	 */
	private String name;
	/**
	 * 群头像
	 */
	private String icon;
	/**
	 * 群公告
	 */
	private String announcement;
	/**
	 * 验证方式
	 */
	private int verify;
	/**
	 * 消息设置
	 */
	private int msg_set;
	/**
	 * 群别名
	 */
	private String alias;

	/**
	 * Assigns each argument to the field of the same name; null strings stay null, and the int
	 * codes verify and msg_set are stored without range checks.
	 */
	public ImGroupModifyResp(int result, String msg, long groupid, String name, String icon, String announcement,
			int verify, int msg_set, String alias) {
		// Calls Object's constructor, which Java would also call implicitly.
		super();
		this.result = result;
		this.msg = msg;
		this.groupid = groupid;
		this.name = name;
		this.icon = icon;
		this.announcement = announcement;
		this.verify = verify;
		this.msg_set = msg_set;
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public long getGroupid() {
		return groupid;
	}

	public String getIcon() {
		return icon;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * The getter and setter keep the field's underscore, giving a bean property named msg_set
	 * rather than msgSet.
	 */
	public int getMsg_set() {
		return msg_set;
	}

	public String getName() {
		return name;
	}

	public int getResult() {
		return result;
	}

	public int getVerify() {
		return verify;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setGroupid(long groupid) {
		this.groupid = groupid;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setMsg_set(int msg_set) {
		this.msg_set = msg_set;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setVerify(int verify) {
		this.verify = verify;
	}

	@Override
	public String toString() {
		// Prints all nine fields in declaration order; null strings appear as "null".
		return "ImGroupModifyResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + ", name=" + name
				+ ", icon=" + icon + ", announcement=" + announcement + ", verify=" + verify + ", msg_set=" + msg_set
				+ ", alias=" + alias + "]";
	}

}
