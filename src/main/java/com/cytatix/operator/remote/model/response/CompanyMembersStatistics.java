/*
 * Carries one int member count and two double amounts as public fields.
 */
package com.cytatix.operator.remote.model.response;

public class CompanyMembersStatistics {
    public int companyMembers;
    public double companyTotalAmount;
    public double companyBalance;
}
