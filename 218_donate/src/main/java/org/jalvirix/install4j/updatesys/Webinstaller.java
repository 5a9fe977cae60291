package org.jalvirix.install4j.updatesys;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.jalvirix.utils.net.httpconnection.HTTPProxy;

/** Proxy caches shared by every HTTP client of the installer, so a proxy found once is used again. */
public class Webinstaller {
    public static final HashMap<String, List<HTTPProxy>> PROXY_CACHE = new HashMap<>();
    public static final HashSet<HTTPProxy> PROXY_ALL_SUCCESS_CACHE = new HashSet<>();
}
