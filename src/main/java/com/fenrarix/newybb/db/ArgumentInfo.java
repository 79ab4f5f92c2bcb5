/*
 * Keeps one phone number in a lazily created static instance; setArgumentInfo swaps that instance,
 * and passing null makes the next getArgumentInfo build a new one whose number is null.
 */
package com.fenrarix.newybb.db;

public class ArgumentInfo {
    private static ArgumentInfo argumentInfo=null;

    private String phonenumber;

    public static ArgumentInfo getArgumentInfo() {
        if (argumentInfo==null){
            argumentInfo=new ArgumentInfo();
        }
        return argumentInfo;
    }
    public static void setArgumentInfo(ArgumentInfo argumentInfo) {
        ArgumentInfo.argumentInfo = argumentInfo;
    }
    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
