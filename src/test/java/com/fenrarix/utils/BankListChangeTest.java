/*
 * Drives BankListChange through the app's preferences. The saved-card list keeps at most five
 * cards keyed by num, and the edit-card list is kept apart from it. Robolectric gives each test
 * empty preferences.
 */
package com.fenrarix.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BankListChangeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only num and name vary; bank and code are fixed.
     */
    private static Map<String, String> card(String num, String name) {
        Map<String, String> card = new HashMap<>();
        card.put("num", num);
        card.put("name", name);
        card.put("bank", "中国银行");
        card.put("code", "104");
        return card;
    }

    /**
     * Joining the nums shows the list order, as in "ABCDE".
     */
    private static String nums(List<Map<String, String>> cards) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> card : cards) sb.append(card.get("num"));
        return sb.toString();
    }

    @Test
    public void cardsFillFiveSlotsUpdateInPlaceAndShift() {
        for (String num : new String[]{"A", "B", "C", "D", "E"}) BankListChange.saveCard(context, card(num, "n" + num));
        assertEquals("ABCDE", nums(BankListChange.getCard(context)));

        // A card whose num is already saved replaces the old one at its position.
        BankListChange.saveCard(context, card("C", "renamed"));
        assertEquals("ABCDE", nums(BankListChange.getCard(context)));
        assertEquals("renamed", BankListChange.getCard(context).get(2).get("name"));

        // A sixth num drops the oldest card, A, and appends F, so the renamed C moves from index 2
        // to 1.
        BankListChange.saveCard(context, card("F", "nF"));
        List<Map<String, String>> cards = BankListChange.getCard(context);
        assertEquals("BCDEF", nums(cards));
        assertEquals("renamed", cards.get(1).get("name"));
        assertEquals("nF", cards.get(4).get("name"));
    }

    @Test
    public void editCardsKeepTheirOwnList() {
        BankListChange.saveEditCard(context, card("X", "nX"));
        BankListChange.saveEditCard(context, card("Y", "nY"));
        BankListChange.saveEditCard(context, card("X", "renamed"));
        assertEquals("XY", nums(BankListChange.getEditCard(context)));
        assertEquals("renamed", BankListChange.getEditCard(context).get(0).get("name"));
        // Edit cards never reach the saved-card list.
        assertEquals("", nums(BankListChange.getCard(context)));
    }

    @Test
    public void bankNameAndIconByCode() {
        assertEquals("中国工商银行", BankListChange.getname(context, "102"));
        assertEquals("bank_icon_cmb", BankListChange.getBankIcon(context, "308"));
        // An unknown code or a null code gives "" rather than null.
        assertEquals("", BankListChange.getname(context, "999"));
        assertEquals("", BankListChange.getBankIcon(context, null));
    }
}
