// Stand-in for the maker's library com.brabevel.yyhttplibrary (not in this repository): the app
// information bean. The app only holds one in a field (DataUtil.nowNoicBean) and reads nothing
// from it, so it has no members.
package com.brabevel.yyhttplibrary.Bean;

public class AppInfoBean {
}
