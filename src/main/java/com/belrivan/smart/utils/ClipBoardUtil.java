/*
 * Reads, clears and writes plain text on the system clipboard through the application context from
 * MyApplication. paste returns the first item's text, or "" when there is no clip, no item or no
 * text. clear overwrites the clip with an empty one, and toCopy replaces it with the given text.
 */
package com.belrivan.smart.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.belrivan.smart.application.MyApplication;

public class ClipBoardUtil {

	/**
	 * 获取剪贴板数据
	 */
	public static String paste() {
		ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard != null) {
			// 检查剪贴版是否有内容
			if (!clipboard.hasPrimaryClip()) {
				return "";
			}
			if (clipboard.getPrimaryClip().getItemCount() > 0) {
				CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText(); // 此处只获取剪贴版第一个item的内容
				// getText returns null for items without text, such as a URI item, so those read
				// as "".
				String resultString = text == null ? "" : text.toString();
				if (!TextUtils.isEmpty(resultString)) {
					return resultString;
				}
			}
		}
		return "";
	}

	/**
	 * 清空剪贴板内容
	 */
	public static void clear() {
		ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard != null) {
			try {
				clipboard.setPrimaryClip(clipboard.getPrimaryClip());
				// An empty-text clip still counts as a primary clip, so a later paste passes
				// hasPrimaryClip and returns "" through the isEmpty check.
				clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 复制文本到剪贴板 */
	public static void toCopy(String text) {

		try {
			ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			// Any exception here, including one from a null manager, is caught and logged, so a
			// failed copy leaves no other trace.
			ClipData clip = ClipData.newPlainText(null, text);

			clipboardManager.setPrimaryClip(clip);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



}
