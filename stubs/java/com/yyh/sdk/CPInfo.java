/*
 * Stand-in for the AppChina (YYH) SDK's developer info (outside this project).
 */
package com.yyh.sdk;

public class CPInfo {
	public String appid;
	public String appkey;
	public int loginId;
	public String loginKey;
	// 0 landscape, 1 portrait
	public int orientation;
}
