/*
 * Public-field record of parent details laid out as matching father and mother pairs: name,
 * English name, phone, education, career, company and position, all strings.
 */
package com.evtevik.feichangyunke.bean;

public class ParentInfoEntry {
    public String sfMotherPhone;
    public String sfFatherEdu;
    public String sfFatherCompany;
    public String sfMotherCareer;
    public String sfFatherNameEn;
    public String sfMotherName;
    public String sfMotherEdu;
    public String sfMotherNameEn;
    public String sfFatherPhone;
    public String sfMotherCompany;
    public String sfFatherName;
    public String sfFatherCareer;
    public String sfFatherPostion;
    public String sfMotherPostion;
    public CommEntry commEntry;
}
