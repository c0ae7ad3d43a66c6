/* Stand-in for the Mobvista ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.mobvista.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {

	private NativeAdListener listener;

	public MvNativeHandler(Map<String, Object> properties, Context context) {
	}

	public static Map<String, Object> getNativeProperties(String unitId) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("unit_id", unitId);
		return properties;
	}

	public static String getTemplateString(List<Template> templates) {
		StringBuilder s = new StringBuilder();
		for (Template t : templates) {
			s.append(s.length() > 0 ? "," : "").append(t.type).append(':').append(t.num);
		}
		return s.toString();
	}

	public void addTemplate(Template template) {
	}

	public void setAdListener(NativeAdListener listener) {
		this.listener = listener;
	}

	public void registerView(View view, List<View> views, Campaign campaign) {
	}

	/** No campaign is ever served: the listener hears onAdLoadError. */
	public void load() {
		if (listener != null) {
			listener.onAdLoadError("no ad");
		}
	}

	public static class Template {

		final int type;
		final int num;

		public Template(int type, int num) {
			this.type = type;
			this.num = num;
		}
	}

	public interface NativeAdListener {

		void onAdLoaded(List<Campaign> campaigns, int template);

		void onAdLoadError(String message);

		void onAdClick(Campaign campaign);

		void onAdFramesLoaded(List<Frame> frames);
	}
}
