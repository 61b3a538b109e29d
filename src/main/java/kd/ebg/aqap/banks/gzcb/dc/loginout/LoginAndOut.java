/*
 * The bank login shared by all business calls. setNeedNewLoginSession marks that the next
 * business call must log in again, as when the bank answers with session id "-1".
 */
package kd.ebg.aqap.banks.gzcb.dc.loginout;

public class LoginAndOut {
    private static final LoginAndOut loginAndOut = new LoginAndOut();

    private volatile boolean needNewLoginSession;

    public static LoginAndOut getLoginAndOut() {
        return loginAndOut;
    }

    public void setNeedNewLoginSession() {
        needNewLoginSession = true;
    }

    public boolean isNeedNewLoginSession() {
        return needNewLoginSession;
    }
}
