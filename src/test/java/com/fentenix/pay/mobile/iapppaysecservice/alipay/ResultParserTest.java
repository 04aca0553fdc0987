/*
 * Checks that ResultParser.parse splits the text at the given separator, and each part only at its
 * first '=', keeping braces and quotes in the values.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultParserTest {

	@Test
	public void splitsEachFieldAtItsFirstEqualsSign() throws Exception {
		JSONObject obj = ResultParser.parse(
				"resultStatus={9000};memo={};result={partner=\"p\"&sign=\"ab==\"}", ";");

		assertEquals("{9000}", obj.getString("resultStatus"));
		assertEquals("{}", obj.getString("memo"));
		// The "==" inside sign stays in the value, so later equals signs never start a new field.
		assertEquals("{partner=\"p\"&sign=\"ab==\"}", obj.getString("result"));
	}
}
