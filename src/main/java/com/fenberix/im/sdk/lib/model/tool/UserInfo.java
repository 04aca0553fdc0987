/*
 * A user in the friend, black or recommended list.
 * 用户信息
 */
package com.fenberix.im.sdk.lib.model.tool;

/**
 * Eleven fields, each with its own setter and none with a getter, so a caller fills an instance
 * step by step and can read it back only through toString.
 */
public class UserInfo {

	private String nickname;
	private long userid;
	private String iconurl;
	/**
	 * online, shieldmsg and sex are plain ints taken as given; no constants or checks here limit
	 * their values.
	 */
	private int online;
	private String userlevel;
	private String viplevel;
	private String ext;
	private int shieldmsg;
	private int sex;
	private String group;
	private String remark;

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public void setUserlevel(String userlevel) {
		this.userlevel = userlevel;
	}

	public void setViplevel(String viplevel) {
		this.viplevel = viplevel;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setShieldmsg(int shieldmsg) {
		this.shieldmsg = shieldmsg;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Fields appear in declaration order; unset Strings print as "null", and unset ints and
		// userid print as 0.
		return "UserInfo [nickname=" + nickname + ", userid=" + userid + ", iconurl=" + iconurl + ", online=" + online + ", userlevel=" + userlevel + ", viplevel=" + viplevel + ", ext=" + ext + ", shieldmsg=" + shieldmsg + ", sex=" + sex + ", group=" + group + ", remark=" + remark + "]";
	}
}
