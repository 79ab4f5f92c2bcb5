/*
 * Checks Util's static helpers against the application context: region and bank lists loaded into
 * SpinnerType lists, MD5 and JSON assembly, string cleaning and random strings, version info and
 * watermarked bitmaps. Lists are compared by joining their codes, so each assertion fixes both the
 * content and the order.
 */
package com.fenrarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrarix.newybb.db.SpinnerType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Joins the province codes, or the city codes when city is true, with single spaces. trim
     * drops the trailing space, and an empty list gives the empty string.
     */
    private static String codes(List<SpinnerType> list, boolean city) {
        StringBuilder sb = new StringBuilder();
        for (SpinnerType type : list) sb.append(city ? type.getCitycode() : type.getCode()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void provincesThenTheCitiesOfOne() {
        List<SpinnerType> provinces = Util.getProvince(new ArrayList<SpinnerType>(), context);
        assertEquals("110000 310000 320000 440000", codes(provinces, false));

        List<SpinnerType> cities = new ArrayList<>();
        // updateCity fills the list passed in, and each city is expected to carry its province's
        // code next to its own city code.
        Util.updateCity(context, "440000", cities);
        assertEquals("440100 440300 440400", codes(cities, true));
        assertEquals("440000 440000 440000", codes(cities, false));

        SpinnerType shenzhen = new SpinnerType();
        shenzhen.setCode("440000");
        shenzhen.setCitycode("440300");
        // The lookup needs the province code as well: the same city code 440300 under province
        // 320000 gives -1.
        assertEquals(1, Util.getIndexOfList(cities, shenzhen));
        shenzhen.setCode("320000");
        assertEquals(-1, Util.getIndexOfList(cities, shenzhen));
    }

    @Test
    public void shippedBankList() {
        List<SpinnerType> banks = new ArrayList<>();
        Util.getBank(banks, context);
        assertEquals("102 103 104 105 301 308", codes(banks, false));
    }

    @Test
    public void md5AndStringHelpers() throws Exception {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Util.calcMD5("abc"));

        Map<String, String> paras = new LinkedHashMap<>();
        paras.put("a", "1");
        paras.put("b", "2");
        // Key order follows the map's iteration order, hence the LinkedHashMap. An empty map is
        // expected to give null rather than {}.
        assertEquals("{\"a\":\"1\",\"b\":\"2\"}", Util.assemblyJson(paras));
        assertNull(Util.assemblyJson(new LinkedHashMap<String, String>()));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("merchantId", "M001");
        order.put("order", new JSONObject("{\"id\":7}"));
        // A JSONObject value is expected to be nested as an object, not quoted as a string.
        assertEquals("{\"merchantId\":\"M001\",\"order\":{\"id\":7}}", Util.assemblyJson2(order));

        assertEquals("ab1", Util.replaceBlank(" a\tb\n1 "));
        // replaceBlank is expected to remove <br /> tags as well as spaces, tabs and newlines.
        assertEquals("第一行第二行", Util.replaceBlank("第一行<br />第二行"));
        assertTrue(Util.getRandomStr(16).matches("[A-Za-z0-9]{16}"));
        assertTrue(Util.getRandomString(8).matches("[a-z0-9]{8}"));

        // The helper is expected to return false for a well-formed decimal and true for a second
        // point or a leading point.
        assertFalse(Util.getStrCharNumber("12.50"));
        assertTrue(Util.getStrCharNumber("1.2.5"));
        assertTrue(Util.getStrCharNumber(".5"));
    }

    @Test
    public void versionAndDeviceInfo() {
        assertEquals("1.0", Util.getVerName(context));
        assertEquals(1, Util.getVerCode(context));
        // Only the start of the device text is fixed, so the rest may vary by device.
        assertTrue(Util.collectDeviceInfo(context).startsWith("1=="));
    }

    @Test
    public void watermarkBitmapHasTheSourceSize() {
        Bitmap src = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Bitmap mark = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap result = Util.createWaterMaskImage(context, src, mark);
        assertEquals(1080, result.getWidth());
        assertEquals(1920, result.getHeight());
        // Even a long merchant name is expected to leave the source's width unchanged.
        assertEquals(1080, Util.creatOemWaterMaskImage(context, src, mark, "一个很长很长的商户名称有十三个字").getWidth());
        // A null source is expected to give null rather than throw.
        assertNull(Util.createWaterMaskImage(context, null, mark));
    }
}
