/*
 * Keeps two lists of up to five card records in preferences, one under keys
 * "card_<i>_num/_name/_bank/_code" and one under the same pattern with the "Editcard_" prefix,
 * with i from 1. The getters read the slots in order and stop at the first empty num, so the
 * stored slots must stay contiguous from 1. The save methods overwrite name, bank and code in
 * place when num matches. Otherwise they append to the next free slot, or, when all five are
 * taken, shift slots 2–5 down by one and write the new record into slot 5, dropping slot 1.
 * getname and getBankIcon look up a bank code in parallel resource arrays and return the entry at
 * the same index.
 */
package com.fenrarix.utils;

import android.content.Context;

import com.paytend.ybboem93.R;
import com.fenrarix.internet.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankListChange {
	//保存绑定信用卡记录
	public static void saveCard(Context mconContext, Map<String, String> mapcard) {
		// List index i-1 corresponds to slot i, because getCard fills the list from slot 1 with no
		// gaps.
		List<Map<String, String>> mlist = getCard(mconContext);
		boolean ifadd = true;
		if (mlist != null && mlist.size() > 0) {
			// The loop counts from 1 to match the slot numbers in the keys; for example, a match
			// at list index 2 rewrites the "card_3_..." keys.
			for (int i = 1; i <= mlist.size(); i++) {
				// A stored num is never null, because getCard defaults to "", so equals can be
				// called on it; a null num in mapcard simply matches nothing.
				if (mlist.get(i - 1).get("num").equals(mapcard.get("num"))) {
					String keyname = "card_" + i + "_name";
					String keybank = "card_" + i + "_bank";
					String keycode = "card_" + i + "_code";

					// The num key is left untouched because it already matches.
					PreferencesUtils.putString(mconContext, keyname, mapcard.get("name"));
					PreferencesUtils.putString(mconContext, keybank, mapcard.get("bank"));
					PreferencesUtils.putString(mconContext, keycode, mapcard.get("code"));
					ifadd = false;
					// Stops at the first matching slot, so only that slot is updated.
					break;
				}
			}
		}
		if (ifadd) {
			if (mlist != null && mlist.size() != 0) {
				// Full list: the oldest record in slot 1 is pushed out. For example, slots
				// A,B,C,D,E plus new F become B,C,D,E,F.
				if (mlist.size() == 5) {
					// Copies slot i+1 into slot i for i = 1..4. The ascending order matters: each
					// slot is read before the next pass overwrites it, while a descending loop
					// would copy one value down into every slot.
					for (int i = 1; i < 5; i++) {
						String uptokenkey = "card_" + i + "_num";
						String nexttokenkey = "card_" + (i + 1) + "_num";
						String nexttemtoken = PreferencesUtils.getString(mconContext, nexttokenkey, "");

						String upnamekey = "card_" + i + "_name";
						String nextnamekey = "card_" + (i + 1) + "_name";
						String nexttemname = PreferencesUtils.getString(mconContext, nextnamekey, "");

						String upbankkey = "card_" + i + "_bank";
						String nextbankkey = "card_" + (i + 1) + "_bank";
						String nexttembank = PreferencesUtils.getString(mconContext, nextbankkey, "");

						String upcodekey = "card_" + i + "_code";
						String nextcodekey = "card_" + (i + 1) + "_code";
						String nexttemcode = PreferencesUtils.getString(mconContext, nextcodekey, "");

						PreferencesUtils.putString(mconContext, uptokenkey, nexttemtoken);
						PreferencesUtils.putString(mconContext, upnamekey, nexttemname);
						PreferencesUtils.putString(mconContext, upbankkey, nexttembank);
						PreferencesUtils.putString(mconContext, upcodekey, nexttemcode);
					}
					PreferencesUtils.putString(mconContext, "card_5_num", mapcard.get("num"));
					PreferencesUtils.putString(mconContext, "card_5_name", mapcard.get("name"));
					PreferencesUtils.putString(mconContext, "card_5_bank", mapcard.get("bank"));
					PreferencesUtils.putString(mconContext, "card_5_code", mapcard.get("code"));
				} else {
					// The next free slot is size+1; for example, with 2 records stored, the new
					// one goes into "card_3_...".
					PreferencesUtils.putString(mconContext, "card_" + (mlist.size() + 1) + "_num", mapcard.get("num"));
					PreferencesUtils.putString(mconContext, "card_" + (mlist.size() + 1) + "_name", mapcard.get("name"));
					PreferencesUtils.putString(mconContext, "card_" + (mlist.size() + 1) + "_bank", mapcard.get("bank"));
					PreferencesUtils.putString(mconContext, "card_" + (mlist.size() + 1) + "_code", mapcard.get("code"));
				}

			} else {
				// mlist is never null here, since getCard always returns a new list, so this
				// branch means no stored records.
				PreferencesUtils.putString(mconContext, "card_1_num", mapcard.get("num"));
				PreferencesUtils.putString(mconContext, "card_1_name", mapcard.get("name"));
				PreferencesUtils.putString(mconContext, "card_1_bank", mapcard.get("bank"));
				PreferencesUtils.putString(mconContext, "card_1_code", mapcard.get("code"));
			}
		}
	}
	//查询绑定信用卡记录
	public static List<Map<String, String>> getCard(Context mconContext) {

		List<Map<String, String>> mlist = new ArrayList<Map<String, String>>();

		// Reads at most five slots; an empty num ends the scan, so any later filled slots are not
		// returned.
		for (int i = 1; i <= 5; i++) {
			String keytoken = "card_" + i + "_num";
			String keyname = "card_" + i + "_name";
			String keybank = "card_" + i + "_bank";
			String keycode = "card_" + i + "_code";

			String token = PreferencesUtils.getString(mconContext, keytoken, "");
			String name = PreferencesUtils.getString(mconContext, keyname, "");
			String bank = PreferencesUtils.getString(mconContext, keybank, "");
			String code = PreferencesUtils.getString(mconContext, keycode, "");

			if (StringUtils.isEmpty(token)) {
				break;
			} else {
				Map<String, String> map = new HashMap<String, String>();
				map.put("num", token);
				map.put("name", name);
				map.put("bank", bank);
				map.put("code", code);
				mlist.add(map);
			}
		}

		return mlist;
	}
	//获得银行名称
	public static String getname(Context context, String code) {
		// bank_code and bank_name are read as parallel arrays: the name at index i belongs to code
		// i.
		String[] list_code = context.getResources().getStringArray(R.array.bank_code);
		String[] list_bank = context.getResources().getStringArray(R.array.bank_name);
		// Stays "" when the code is not in bank_code.
		String name = "";
		for (int i = 0; i < list_code.length; i++) {
			if (list_code[i].equals(code)) {
				name = list_bank[i];
				break;
			}
		}
		return name;
	}
	//查询绑定信用卡
	public static List<Map<String, String>> getEditCard(Context mconContext) {

		// Same scan as getCard, but over the "Editcard_" keys, which form a separate five-slot
		// list.
		List<Map<String, String>> mlist = new ArrayList<Map<String, String>>();

		for (int i = 1; i <= 5; i++) {
			String keytoken = "Editcard_" + i + "_num";
			String keyname = "Editcard_" + i + "_name";
			String keybank = "Editcard_" + i + "_bank";
			String keycode = "Editcard_" + i + "_code";

			String token = PreferencesUtils.getString(mconContext, keytoken, "");
			String name = PreferencesUtils.getString(mconContext, keyname, "");
			String bank = PreferencesUtils.getString(mconContext, keybank, "");
			String code = PreferencesUtils.getString(mconContext, keycode, "");

			if (StringUtils.isEmpty(token)) {
				break;
			} else {
				Map<String, String> map = new HashMap<String, String>();
				map.put("num", token);
				map.put("name", name);
				map.put("bank", bank);
				map.put("code", code);
				mlist.add(map);
			}
		}

		return mlist;
	}
	//保存银行记录
	public static void saveEditCard(Context mconContext, Map<String, String> mapcard) {
		// Same update-or-append scheme as saveCard, applied to the "Editcard_" keys.
		List<Map<String, String>> mlist = getEditCard(mconContext);
		boolean ifadd = true;
		if (mlist != null && mlist.size() > 0) {
			for (int i = 1; i <= mlist.size(); i++) {
				// With no break, every slot whose num matches is rewritten, not just the first.
				if (mlist.get(i - 1).get("num").equals(mapcard.get("num"))) {
					String keyname = "Editcard_" + i + "_name";
					String keybank = "Editcard_" + i + "_bank";
					String keycode = "Editcard_" + i + "_code";

					PreferencesUtils.putString(mconContext, keyname, mapcard.get("name"));
					PreferencesUtils.putString(mconContext, keybank, mapcard.get("bank"));
					PreferencesUtils.putString(mconContext, keycode, mapcard.get("code"));

					ifadd = false;
				}
			}
		}
		if (ifadd) {
			if (mlist != null && mlist.size() != 0) {
				// Full list: slots 2–5 move down one and the new record takes slot 5, dropping
				// slot 1.
				if (mlist.size() == 5) {
					// Ascending order, so each slot is read before it is overwritten.
					for (int i = 1; i < 5; i++) {
						String uptokenkey = "Editcard_" + i + "_num";
						String nexttokenkey = "Editcard_" + (i + 1) + "_num";
						String nexttemtoken = PreferencesUtils.getString(mconContext, nexttokenkey, "");

						String upnamekey = "Editcard_" + i + "_name";
						String nextnamekey = "Editcard_" + (i + 1) + "_name";
						String nexttemname = PreferencesUtils.getString(mconContext, nextnamekey, "");

						String upbankkey = "Editcard_" + i + "_bank";
						String nextbankkey = "Editcard_" + (i + 1) + "_bank";
						String nexttembank = PreferencesUtils.getString(mconContext, nextbankkey, "");

						String upcodekey = "Editcard_" + i + "_code";
						String nextcodekey = "Editcard_" + (i + 1) + "_code";
						String nexttemcode = PreferencesUtils.getString(mconContext, nextcodekey, "");

						PreferencesUtils.putString(mconContext, uptokenkey, nexttemtoken);
						PreferencesUtils.putString(mconContext, upnamekey, nexttemname);
						PreferencesUtils.putString(mconContext, upbankkey, nexttembank);
						PreferencesUtils.putString(mconContext, upcodekey, nexttemcode);
					}
					PreferencesUtils.putString(mconContext, "Editcard_5_num", mapcard.get("num"));
					PreferencesUtils.putString(mconContext, "Editcard_5_name", mapcard.get("name"));
					PreferencesUtils.putString(mconContext, "Editcard_5_bank", mapcard.get("bank"));
					PreferencesUtils.putString(mconContext, "Editcard_5_code", mapcard.get("code"));
				} else {
					// Appends at slot size+1, which relies on getEditCard stopping at the first
					// empty num.
					PreferencesUtils.putString(mconContext, "Editcard_" + (mlist.size() + 1) + "_num", mapcard.get("num"));
					PreferencesUtils.putString(mconContext, "Editcard_" + (mlist.size() + 1) + "_name", mapcard.get("name"));
					PreferencesUtils.putString(mconContext, "Editcard_" + (mlist.size() + 1) + "_bank", mapcard.get("bank"));
					PreferencesUtils.putString(mconContext, "Editcard_" + (mlist.size() + 1) + "_code", mapcard.get("code"));
				}

			} else {
				// Empty list: the record becomes the first "Editcard_" slot.
				PreferencesUtils.putString(mconContext, "Editcard_1_num", mapcard.get("num"));
				PreferencesUtils.putString(mconContext, "Editcard_1_name", mapcard.get("name"));
				PreferencesUtils.putString(mconContext, "Editcard_1_bank", mapcard.get("bank"));
				PreferencesUtils.putString(mconContext, "Editcard_1_code", mapcard.get("code"));
			}
		}
	}
	//获得银行图
	public static String getBankIcon(Context context, String code) {
		// bank_icon is indexed in parallel with bank_code, as bank_name is in getname.
		String[] list_code = context.getResources().getStringArray(R.array.bank_code);
		String[] list_icon = context.getResources().getStringArray(R.array.bank_icon);
		// Returns "" when no code matches.
		String icon = "";
		for (int i = 0; i < list_code.length; i++) {
			if (list_code[i].equals(code)) {
				icon = list_icon[i];
				break;
			}
		}
		return icon;
	}
}
