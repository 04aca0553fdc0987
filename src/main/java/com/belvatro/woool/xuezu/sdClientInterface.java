package com.belvatro.woool.xuezu;

// The object that sdWebView hands to its pages as the "client" JavaScript interface. The game's
// pages call no method on it from this code, so it carries none.
public class sdClientInterface {
}
