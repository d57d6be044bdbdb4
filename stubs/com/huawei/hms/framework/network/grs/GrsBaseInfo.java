// Stand-in for the GRS SDK's GrsBaseInfo: who asks (app name) and for which countries.
package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class GrsBaseInfo {
    private String appName;
    private String serCountry;
    private String regCountry;
    private String issueCountry;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    public String getRegCountry() {
        return regCountry;
    }

    public void setRegCountry(String regCountry) {
        this.regCountry = regCountry;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    /** The key under which answers for this request are kept: the app (or else the package) and the three countries. */
    public String getGrsParasKey(boolean withAppName, boolean withCountries, Context context) {
        String app = TextUtils.isEmpty(appName) && context != null ? context.getPackageName() : appName;
        return app + '|' + serCountry + '|' + regCountry + '|' + issueCountry;
    }

    /** The request's query parameters: the given app name (or else this one's) and each country that is set. */
    public String getGrsReqParamJoint(boolean withAppName, boolean withCountries, String name, Context context) {
        Uri.Builder builder = new Uri.Builder();
        String app = TextUtils.isEmpty(name) ? appName : name;
        if (!TextUtils.isEmpty(app)) {
            builder.appendQueryParameter("appName", app);
        }
        if (!TextUtils.isEmpty(serCountry)) {
            builder.appendQueryParameter("ser_country", serCountry);
        }
        if (!TextUtils.isEmpty(regCountry)) {
            builder.appendQueryParameter("reg_country", regCountry);
        }
        if (!TextUtils.isEmpty(issueCountry)) {
            builder.appendQueryParameter("issue_country", issueCountry);
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }
}
