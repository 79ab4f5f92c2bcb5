/*
 * Data holder in which every field is a public String, apart from the static shared instance and a
 * list of the same type, so one class serves both as the top-level record and as each entry nested
 * in mylist. getInfo lazily creates the shared instance, but because mInfo is public, callers can
 * also assign or null it directly, and a null makes the next getInfo build an empty one. Fields
 * are reachable both directly and through getters and setters that add no checks, so both paths
 * see the same value. Every string starts null until set.
 */
package com.fenrarix.newybb.db;

import java.util.List;

public class MyMearcher {
    public static MyMearcher mInfo;
    public String respCode;
    public String name;
    public String mearcher_type;
    public String max;
    public String registerTime;
    public String mobile;
    public String txAmount;
    public String status;
    public String numtrade;
    public String statDate;
    public String msg;
    public String exmsg;
    public String num;
    public String prname;
    public String prtelNo;
    public String userlevel;
    public String lowNum1;
    public String lowNum2;
    public String midNum1;
    public String midNum2;
    public String higNum1;
    public String higNum2;
    /**
     * lowNum, midNum and higNum each come as a 1 and 2 pair of strings, and nothing in this class
     * converts them to numbers, so any arithmetic on them is left to callers.
     */
    public String getHigNum1() {
		return higNum1;
	}
	public void setHigNum1(String higNum1) {
		this.higNum1 = higNum1;
	}
	public String getHigNum2() {
		return higNum2;
	}
	public void setHigNum2(String higNum2) {
		this.higNum2 = higNum2;
	}
	//邀请商户信息集合
    public List<MyMearcher> mylist;
    /**
     * The first call fixes the instance; later calls from anywhere return that same object until
     * mInfo is reassigned.
     */
    public static MyMearcher getInfo(){
        if(mInfo == null){
            mInfo = new MyMearcher();
        }
        return mInfo;
    }
    public String getMearcher_type() {
        return mearcher_type;
    }
    public void setMearcher_type(String mearcher_type) {
        this.mearcher_type = mearcher_type;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getMax() {
        return max;
    }
    public void setMax(String max) {
        this.max = max;
    }
    public String getRegisterTime() {
        return registerTime;
    }
    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    /**
     * Returns the list as stored, with no lazy creation, so it stays null until setMylist is
     * called.
     */
    public List<MyMearcher> getMylist() {
        return mylist;
    }
    /**
     * Each entry has its own mylist field, which this class never fills, so how deep the nesting
     * goes depends only on what the caller builds.
     */
    public void setMylist(List<MyMearcher> mylist) {
        this.mylist = mylist;
    }
    public String getTxAmount() {
        return txAmount;
    }
    public void setTxAmount(String txAmount) {
        this.txAmount = txAmount;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatDate() {
        return statDate;
    }
    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }
    public String getNumtrade() {
        return numtrade;
    }
    public void setNumtrade(String numtrade) {
        this.numtrade = numtrade;
    }
    public String getRespCode() {
        return respCode;
    }
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getUserlevel() {
        return userlevel;
    }
    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }
    public String getExmsg() {
        return exmsg;
    }
    public void setExmsg(String exmsg) {
        this.exmsg = exmsg;
    }
    public String getNum() {
        return num;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public String getPrname() {
        return prname;
    }
    public void setPrname(String prname) {
        this.prname = prname;
    }
    public String getPrtelNo() {
        return prtelNo;
    }
    public void setPrtelNo(String prtelNo) {
        this.prtelNo = prtelNo;
    }
    //邀请商户交易信息
   
    public String getLowNum1() {
		return lowNum1;
	}
	public void setLowNum1(String lowNum1) {
		this.lowNum1 = lowNum1;
	}
	public String getLowNum2() {
		return lowNum2;
	}
	public void setLowNum2(String lowNum2) {
		this.lowNum2 = lowNum2;
	}
	public String getMidNum1() {
		return midNum1;
	}
	public void setMidNum1(String midNum1) {
		this.midNum1 = midNum1;
	}
	public String getMidNum2() {
		return midNum2;
	}
	public void setMidNum2(String midNum2) {
		this.midNum2 = midNum2;
	}
	
}
