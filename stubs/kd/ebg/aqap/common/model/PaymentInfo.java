/*
 * Stands in for the host platform, which no registry serves: the payment that pretreatment reads and
 * fills.
 */
package kd.ebg.aqap.common.model;

public class PaymentInfo {
    private String accNo;
    private boolean sameBank;
    private boolean urgent;
    private String subBizType;
    private String implClassName;
    private String queryImplClassName;
    private String packageKey;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public boolean is2SameBank() {
        return sameBank;
    }

    public void set2SameBank(boolean sameBank) {
        this.sameBank = sameBank;
    }

    public boolean is2Urgent() {
        return urgent;
    }

    public void set2Urgent(boolean urgent) {
        this.urgent = urgent;
    }

    public String getSubBizType() {
        return subBizType;
    }

    public void setSubBizType(String subBizType) {
        this.subBizType = subBizType;
    }

    public String getImplClassName() {
        return implClassName;
    }

    public void setImplClassName(String implClassName) {
        this.implClassName = implClassName;
    }

    public String getQueryImplClassName() {
        return queryImplClassName;
    }

    public void setQueryImplClassName(String queryImplClassName) {
        this.queryImplClassName = queryImplClassName;
    }

    public String getPackageKey() {
        return packageKey;
    }

    public void setPackageKey(String packageKey) {
        this.packageKey = packageKey;
    }
}
