/*
 * Watches the push ID file and writes it again from GTPushService.clientid when the file is
 * deleted. The inner SingleFileObserver passes every event to the outer onEvent. startWatching
 * creates the observer only if none exists, and stopWatching discards it, so either can be called
 * more than once. After a rewrite, the observer is replaced by a new one on the same path and
 * mask, so watching continues on the recreated file.
 */
package com.belvatro.android.gt.sdk.push;

import android.os.FileObserver;

import com.belvatro.android.gt.sdk.push.config.Config;
import com.belvatro.android.gt.sdk.push.log.LogDebugger;
import com.belvatro.android.gt.sdk.push.util.FileUtil;
import com.belvatro.android.gt.sdk.push.util.StringUtils;

public class GTPushIdFileListener {
    private int mMask;
    private String mPath;
    private SingleFileObserver mSingleFileObserver;

    /**
     * By default only the push ID file is watched, and only for DELETE and DELETE_SELF.
     */
    public GTPushIdFileListener() {
    	this(Config.FILE_PUSH_ID.getAbsolutePath(), FileObserver.DELETE | FileObserver.DELETE_SELF);
    }

    public GTPushIdFileListener(String path) {
        this(path, FileObserver.ALL_EVENTS);
    }

    public GTPushIdFileListener(String path, int mask) {
        mPath = path;
        mMask = mask;
    }

    /**
     * Other events are ignored, and nothing is rewritten when clientid is null or empty.
     */
    public void onEvent(int event, String path) {
    	switch (event) {
			case FileObserver.DELETE:// 删除时，这个通知被触发
			case FileObserver.DELETE_SELF:// 被监听的文件自身被删除时触发
				String clientId = GTPushService.clientid;
				if(!StringUtils.isNull(clientId)){
					LogDebugger.println("FILE_PUSH_ID is rebulid!!"+clientId);
					FileUtil.writerFile(Config.FILE_PUSH_ID.getAbsolutePath(), clientId);
					// The observer is replaced only while watching is active; after stopWatching
					// the file is still rewritten, but no new observer starts.
					if (mSingleFileObserver != null) {
						mSingleFileObserver.stopWatching();
						mSingleFileObserver = new SingleFileObserver(mPath, mMask);
						mSingleFileObserver.startWatching();
					}
				}
				break;
		}

    }

    public void startWatching() {
        if (mSingleFileObserver == null) {
            mSingleFileObserver = new SingleFileObserver(mPath, mMask);
            mSingleFileObserver.startWatching(); //开始监听
        }
    }

    public void stopWatching() {
        if (mSingleFileObserver != null) {
        	mSingleFileObserver.stopWatching();
        	mSingleFileObserver = null;
        }
    }

    class SingleFileObserver extends FileObserver {
    	
    	String mPath;

        public SingleFileObserver(String path) {
            this(path, FileObserver.ALL_EVENTS);
            mPath = path;
        }

        public SingleFileObserver(String path, int mask) {
            super(path, mask);
            mPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
        	GTPushIdFileListener.this.onEvent(event, path);
        }
    }
}
