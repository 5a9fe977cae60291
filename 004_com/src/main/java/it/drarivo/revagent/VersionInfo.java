package it.drarivo.revagent;

/**
 * Holds only compile-time String constants. Other classes inline them, so changing a value means
 * recompiling those classes too.
 */
public class VersionInfo {

    // Application names
    public static final String appName = "RemotEye Viewer Agent";
    public static final String appShortName = "REVAgent";
    public static final String appDataFolderName = "RemotEyeViewer";    

    public static final String manufacturerShortName = "Samplesoft";
    public static final String manufacturerWebsiteName = "www.samplesoft.example";
    public static final String manufacturerWebsiteURL = "https://www.samplesoft.example";

    public static final String appVersion = "10.0.2";
    public static final String copyrightNoticeLong = "Copyright 2002-2024, Samplesoft. All rights reserved.";
    public static final String jarFilename = "RemotEyeViewerAgent.jar";


    public VersionInfo() {
    }
}
