/*
 * Cocos2d-x activity with a set of static platform helpers. Before the engine starts, it loads
 * native libraries and prefers a patched copy in internal storage over the one shipped in the APK.
 * Local notifications are AlarmManager broadcasts to LocalNtfReceiver keyed by notifyId, and
 * m_localMsgIds records which ids removeAllNotification must cancel. Other helpers find a writable
 * external files directory, read manifest meta-data and version info, start intents for calls,
 * URLs and APK installs, and restart the process through a delayed alarm.
 */
package com.belvatro.woool.xuezu;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;

import com.quararex.ghome.sdk.GHome;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class XueZu extends Cocos2dxActivity
{
	/**
	 * Runs str as a command through Runtime.exec and waits for it to exit. It returns a
	 * transcript: the command, a success or failure line based on exit status 0, then each line of
	 * standard output. Exceptions are appended to the text instead of thrown. For example, a
	 * command that exits with 0 and prints two lines yields the command, "success!!!" and those
	 * two lines.
	 */
	static public String Ping(String str){
    	String output = str+"\n";
        try {
            Process p = Runtime.getRuntime().exec(str);
            int status = p.waitFor();
     
            if (status == 0) {
                output += "success!!! \n";
            } else {
                output += "faild!!! \n";
            }
     
            BufferedReader buf = new BufferedReader(new InputStreamReader( p.getInputStream()));
            StringBuffer buffer = new StringBuffer();
            String reStr = "";

            while ((reStr = buf.readLine()) != null) {
                 buffer.append(reStr);
                 output += reStr+"\n";
            }
            buf.close();
            p.destroy();
            System.out.println("Return ============" +buffer.toString());

        } catch (IOException e) {
            e.printStackTrace();
            output += ("IOException: " + e.getMessage());
        } catch (InterruptedException e) {
            e.printStackTrace();
            output += ("InterruptedException: " + e.getMessage());
        }
        return output;
	}
	
	/**
	 * Ids passed to addNotification, each stored once. The list exists only in this instance, so
	 * ids scheduled by an earlier instance are not in it.
	 */
	ArrayList<Integer> m_localMsgIds = new ArrayList<Integer>();
	
	/**
	 * Rebuilds the broadcast PendingIntent that addNotification used for this id. Matching ignores
	 * extras and compares the target and request code, so this cancel reaches that alarm.
	 */
	private void cancelAlarm(int notifyId)
	{
	    Intent iNotify  = new Intent(this, LocalNtfReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, notifyId, iNotify, 0);
        AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        alarmMgr.cancel(pi);
	}
	
	/**
	 * Schedules a one-off message on the shared request code 0, with no notifyId extra.
	 * FLAG_CANCEL_CURRENT drops any earlier PendingIntent on that code, so only the latest message
	 * scheduled here stays pending. addNotification with notifyId 0 uses the same code and target,
	 * so the two replace each other's alarm.
	 */
	public void addLocalMsgNtf(String nftText, String nftTitle, int delayTime)
	{
	    Intent iNotify  = new Intent(this, LocalNtfReceiver.class);
	    iNotify.putExtra("text", nftText);
	    iNotify.putExtra("title", nftTitle);
	    PendingIntent pi = PendingIntent.getBroadcast(this, 0, iNotify, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        // delayTime is in seconds. For example, 60 fires the broadcast one minute from now, and
        // RTC_WAKEUP wakes the device for it.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime * 1000, pi);
	}
	
	public void addNotification(String nftText, String nftTitle, int notifyId,  int delayTime, int repeat)
	{
	    Intent iNotify  = new Intent(this, LocalNtfReceiver.class);
	    iNotify.putExtra("text", nftText);
	    iNotify.putExtra("title", nftTitle);
	    iNotify.putExtra("notifyId", notifyId);
	    // The request code is notifyId, so each id gets its own PendingIntent. FLAG_UPDATE_CURRENT
	    // refreshes its extras, and adding the same id again moves its alarm to the new time.
	    PendingIntent pi = PendingIntent.getBroadcast(this, notifyId, iNotify, PendingIntent.FLAG_UPDATE_CURRENT);
	    AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);
	    // Only repeat == 1 repeats the alarm, daily after the first trigger. Any other value fires
	    // once.
	    if (repeat == 1)
	    {
	        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime * 1000, AlarmManager.INTERVAL_DAY, pi);
        }
        else
        {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime * 1000, pi);
        }
        
        if (!m_localMsgIds.contains(notifyId))
            m_localMsgIds.add(notifyId);
	}
	
	/**
	 * Cancels the request-code-0 alarm set by addLocalMsgNtf, or by addNotification with id 0.
	 * Notifications already shown stay.
	 */
	public void cancelLocalMsgNtf()
	{
	    Intent iNotify  = new Intent(this, LocalNtfReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, iNotify, 0);
        AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        alarmMgr.cancel(pi);
	}
	
	public void removeNotification(int notifyId)
	{
	    // Removes both the pending alarm and any notification already shown under this id.
	    // Integer.valueOf makes the list removal go by value, not by index.
	    cancelAlarm(notifyId);
	    NotificationManager ntfMgr = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        ntfMgr.cancel(notifyId);
	    
	    m_localMsgIds.remove(Integer.valueOf(notifyId));
	}
	
	public void removeAllNotification()
	{
	    // Cancels only the ids recorded by addNotification, so a pending addLocalMsgNtf alarm
	    // survives. cancelAll then clears every notification this app is showing.
	    for (Integer i : m_localMsgIds)
	    {
	        cancelAlarm(i);
	    }
	    m_localMsgIds.clear();
	    NotificationManager ntfMgr = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
	    ntfMgr.cancelAll();
	}
	
	/**
	 * phoneNumber is parsed as a full URI with nothing prepended, so it must already carry its
	 * scheme, e.g. tel:12345.
	 */
	public static void doPhoneCall(String phoneNumber){
		Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse(phoneNumber));
	    
		getContext().startActivity(callIntent);

	}
	
	public static String getExternalFilesDir()
	{
		return getExternalFilesDir_(getContext());
	}
	
	/**
	 * Prefers the platform's app-specific external directory. When storage is not mounted or that
	 * call returns null, it probes a fixed list of candidate roots and finally returns a default
	 * path without checking it.
	 */
	public static String getExternalFilesDir_(Context context)
	{
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File filedir = context.getExternalFilesDir(null);
            if (filedir != null)
            {
                Log.d("cocos2d-x", "getExternalFilesDir external storage " + filedir.getAbsolutePath());
                return filedir.getAbsolutePath();
            }
        }
        
        Log.d("cocos2d-x", "getExternalFilesDir external storage state " + state);
        
        // Each root is tried in order as root/Android/data/package/files. Missing directories are
        // created, and the first writable one is returned, e.g.
        // /storage/sdcard1/Android/data/package/files.
        String []arraySDPaths = new String[]{"/sdcard1", 
                "/storage/sdcard1", 
                "/storage/extSdCard", 
                "/storage/sdcard", 
                "/mnt/sdcard-ext", 
                "/mnt/ext_sdcard", 
                "/mnt/sdcard/SD_CARD", 
                "/mnt/sdcard/extra_sd", 
                "/mnt/extrasd_bind", 
                "/mnt/sdcard/ext_sd", 
                "/mnt/sdcard/external_SD", 
                "/sdcard", 
                "/sdcard0", 
                "/sdcard2"};
        String packname = Cocos2dxHelper.getCocos2dxPackageName();
        for (int i = 0; i < arraySDPaths.length; ++i)
        {
            File sdRoot = new File(arraySDPaths[i] + "/Android/data/" + packname + "/files");
            if (sdRoot != null)
            {
                sdRoot.mkdirs();
                if (sdRoot.canWrite())
                {
                    Log.d("cocos2d-x", "getExternalFilesDir sdcard1 path " + sdRoot.getAbsolutePath());
                    return sdRoot.getAbsolutePath();
                }
            }
        }
        
        Log.d("cocos2d-x", "getExternalFilesDir Can't find path");
        
        // Reached only when no candidate is writable. The path is returned unchecked, so writing
        // there can still fail.
        return "/sdcard/Android/data/" + packname + "/files";
	}
	
	static public String getDownloadDir()
	{
		return getExternalFilesDir();
	}
	
	static public String getMarketCode()
	{
		// Returns the manifest meta-data value under APPLICATION_CHANNEL, or an empty string when
		// it cannot be read.
		return getMetaData("APPLICATION_CHANNEL");
	}
	
	static public int getOSBuildSDK(){
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * Reads a string from the application's manifest meta-data. An unknown package or failed read
	 * returns an empty string, but a key absent from an existing bundle yields null.
	 */
	static public String getMetaData(String name)
	{
		PackageManager pm = getContext().getPackageManager();
		
		String packagename = Cocos2dxHelper.getCocos2dxPackageName();

		try
		{
		    ApplicationInfo ai = pm.getApplicationInfo(packagename, PackageManager.GET_META_DATA);
		    // missing meta-data ends up in the generic exception branch
		    return ai.metaData.getString(name);
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
		    Log.d("cocos2d-x", "getMetaData NameNotFoundException Exception");
		} 
		catch (Exception e) 
		{
		    Log.d("cocos2d-x", "getMetaData Exception");
		}
		return "";
	}
    
    public static int getVersionCode() {
        PackageManager pm = getContext().getPackageManager();
        ApplicationInfo ai = null;
        String packagename = Cocos2dxHelper.getCocos2dxPackageName();

        try {
            ai = pm.getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Parses the installed APK at sourceDir to read versionCode. getVersionName below does the
        // same for versionName.
        PackageInfo packageinfo = pm.getPackageArchiveInfo(ai.sourceDir, PackageManager.GET_META_DATA);
        return packageinfo.versionCode;
    }

	public static String getVersionName() {
        PackageManager pm = getContext().getPackageManager();
        ApplicationInfo ai = null;
        String packagename = Cocos2dxHelper.getCocos2dxPackageName();

        try {
            ai = pm.getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        PackageInfo packageinfo = pm.getPackageArchiveInfo(ai.sourceDir, PackageManager.GET_META_DATA);
        return packageinfo.versionName;
	}
	
    public static void installApk(String filename) {
        File file = new File(filename);
        if (!file.exists())
        	return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(
        		Uri.parse("file://" + file.toString()),
            "application/vnd.android.package-archive");

        getContext().startActivity(intent);
    }

    /**
     * Creates dest and its parent directories if they are absent. It then copies src from offset 0
     * for its full size in one channel transfer, and closes both channels in finally even if the
     * transfer throws.
     */
    public static void copyFile(File src, File dest) throws IOException {  
        FileChannel inChannel = null;  
        if(!dest.exists()) {  
            dest.getParentFile().mkdirs();  
            dest.createNewFile();  
        }  
        FileChannel outChannel = null;  
        
        try {  
            inChannel = new FileInputStream(src).getChannel();  
            outChannel = new FileOutputStream(dest).getChannel();  
            outChannel.transferFrom(inChannel, 0, inChannel.size());//通道之间的数据连接  
        } finally {  
            if(inChannel != null) inChannel.close();  
            if(outChannel!= null) outChannel.close();  
            
        }  
    }  
    
	static public boolean isRunningForeground (Context context)  
	{  
		String packageName = context.getPackageName();
		String topActivityClassName = getTopActivityName(context);
		    
		    
		System.out.println("packageName="+packageName+",topActivityClassName="+topActivityClassName);  
		// True when the top activity's class name starts with the package name, e.g.
		// com.example.app.Main for package com.example.app. A null name counts as background.
		if (packageName!=null && topActivityClassName!=null && topActivityClassName.startsWith(packageName))  
		{  
		System.out.println("---> isRunningForeGround");  
		return true;  
		}else  
		{  
		System.out.println("---> isRunningBackGround");  
		return false;  
		}  
	}
	
	static public String getTopActivityName(Context context)  
	{  
		String topActivityClassName=null;  
		ActivityManager activityManager =  
		(ActivityManager)(context.getSystemService(android.content.Context.ACTIVITY_SERVICE )) ;  
		// Asks for one running task and reads its top activity's class name. A null or empty list
		// leaves the result null.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1) ;  
		if(runningTaskInfos != null && !runningTaskInfos.isEmpty())  
		{  
		    ComponentName topActivity=runningTaskInfos.get(0).topActivity;  
		    topActivityClassName=topActivity.getClassName();  
		}  
		    
		return topActivityClassName;     
	}	
    
    static public void openURL(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(i);
    }
	
	/**
	 * Schedules a launch of this activity one second ahead, then kills its own process. The alarm
	 * must be registered before the kill.
	 */
	static public void restartApp() {
        // 获取启动Intent
        Context ctx = getContext();
        String packname = Cocos2dxHelper.getCocos2dxPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The class name is a fixed string, so it has to match this class's real name and package
        // if either changes.
        ComponentName cn = new ComponentName(packname,
                "com.belvatro.woool.xuezu.XueZu");// packname是你程序的包名
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 创建一个PendingIntent用于闹钟触发Intent的动作
        PendingIntent restartIntent = PendingIntent.getActivity(ctx,  
                (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // 创建计划任务，1s后启动应用
        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // The request code above is the truncated current time, so each call gets its own
        // PendingIntent. RTC does not wake the device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                restartIntent);

        // 结束应用。
        android.os.Process.sendSignal(android.os.Process.myPid(),  
                android.os.Process.SIGNAL_KILL);
    }
	
	/**
	 * True only if a process named exactly like the package has foreground importance. A null
	 * process list counts as not foreground.
	 */
	public boolean isAppOnForeground()
	{
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

	/**
	 * Loads lib<libname>.so, preferring a copy under filesDir/libs. First, a pending .new file
	 * replaces the current copy. If there is still no copy, one is taken from the external
	 * patch/libs/armeabi folder. Then the internal file is loaded by path, or System.loadLibrary
	 * is used if it is absent. For example, "game" maps to filesDir/libs/libgame.so with update
	 * libgame.so.new.
	 */
	protected boolean loadLibrary(String libname)
	{
		Log.d("cocos2d-x", "loadLibrary " + libname);
		String filename = getFilesDir() + "/libs/lib" +libname +".so";
		File newfile = new File(filename + ".new");
		if (newfile.exists())
		{
			File oldfile = new File(filename);
			oldfile.delete();
			newfile.renameTo(oldfile);
		}
		File file = new File(filename);
		if (!file.exists())
		{
			File sdpatchfile = new File(getExternalFilesDir_(this) + "/patch/libs/armeabi/lib" +libname +".so");
			if (sdpatchfile.exists())
			{
				try {
                    copyFile(sdpatchfile, file);
                } catch (IOException e) {
                    // A failed copy is only logged, and loading continues below.
                    Log.d("cocos2d-x", "IOException");
                }
			}
		}
		boolean ret = false;
		try {
			if (new File(filename).exists())
				System.load(filename);
			else
				System.loadLibrary(libname);
			ret = true;
		} catch(UnsatisfiedLinkError e) {
			Log.d("cocos2d-x", "load library " + libname + " UnsatisfiedLinkError");
		}
		
		if (!ret)
		{
			Log.d("cocos2d-x", "load library " + libname + " failed");
		}
		return ret;
	}

	protected boolean m_gameLoaded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState){
		// YvImSdk's result is ignored and only the game library's result is kept. If the game
		// library failed, a later onCreate on this instance tries both again. Both load before the
		// superclass onCreate runs.
		if (!m_gameLoaded)
		{
	        loadLibrary("YvImSdk");
			m_gameLoaded = loadLibrary("game");
		}
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
		
        super.onCreate(savedInstanceState);
        // The SDK singleton is created after super.onCreate, and onStart and onStop below forward
        // the matching lifecycle events to it.
        GHome.getInstance().create(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onPause()
    {
    	super.onPause();
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    }
    
 @Override
 protected void onStart() {
  super.onStart();
  GHome.getInstance().start(this);
 }

 @Override
 protected void onStop() {
  super.onStop();
  GHome.getInstance().stop(this);
 }
}
