/*
 * Opens the visitor-management screen and asks the server for the user's room info as soon as it
 * starts. The response sets commitOK and keeps the response body; both menu entries go through
 * checkOK and only open the add-visitor or review screen when that data is present. Until a
 * successful response has arrived, including after a failure, both entries show a no-permission
 * toast.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.entity.RoomExIInfo;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;

/**
 * 访客管理
 */
public class InviteActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

	@BindView(R.id.title_tv)
	TextView title_tv;

	/**
	 * commitOK and roomExIInfo together gate navigation; the menu items work only when both show a
	 * successful, non-empty response.
	 */
	private boolean commitOK = false;
	private RoomExIInfo.BodyBean roomExIInfo = null;

	@Override
	public void initEvent() {
		title_tv.setText("访客管理");
		// The request is sent once per initEvent, so a failed lookup is not retried while this
		// activity lives.
		getRoomInfo();
	}

	private void getRoomInfo() {
		String dataStr = RequestFactory.getInstance().getExtRoomInfo();
		OkhttpUtil.postJSONBody(Constans.getExtRoomInfo, dataStr, this);
	}

	@OnClick({R.id.left_iv, R.id.layout_001, R.id.layout_002})
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.layout_001:
				if (checkOK()) {
					intent = new Intent(this, Add_InviteActivity.class);
					// Both target screens receive the same three extras under the keys
					// "extPeopleId", "commCode" and "extRoomId".
					intent.putExtra("extPeopleId", roomExIInfo.getExtPeopleId());
					intent.putExtra("commCode", roomExIInfo.getCommoCode());
					intent.putExtra("extRoomId", roomExIInfo.getExtRoomId());
					startActivity(intent);
				}
				break;
			case R.id.layout_002:
				if (checkOK()) {
					intent = new Intent(this, Invite_Manager_Activity.class);
					intent.putExtra("extPeopleId", roomExIInfo.getExtPeopleId());
					intent.putExtra("commCode", roomExIInfo.getCommoCode());
					intent.putExtra("extRoomId", roomExIInfo.getExtRoomId());
					startActivity(intent);

				}
				break;

			case R.id.left_iv:
				finish();
				break;
		}

	}

	private boolean checkOK() {
		// Also covers taps made before the room-info response has arrived.
		if (!commitOK || roomExIInfo == null) {
			showToast("当前用户无预约和审核权限");
			return false;
		}
		return true;
	}


	@Override
	public void onResponse(String requestKey, String response) {
		KLog.d("提交结果" + response);
		// Responses are matched by request key, so only the room-info reply updates the gate.
		if (requestKey.equals(Constans.getExtRoomInfo)) {
			RoomExIInfo roomExIInfo = JsonUtil.getObjFromJson(response, RoomExIInfo.class);
			// A reply counts only when it parses, reports success and has a body; anything else
			// closes the gate again.
			if (roomExIInfo != null && roomExIInfo.isResult() && roomExIInfo.getBody() != null) {
				commitOK = true;
				this.roomExIInfo = roomExIInfo.getBody();

			} else {
				commitOK = false;
			}
		}
	}


	@Override
	public void onFailure(String requestKey, String error) {
		KLog.e(error);
		// A failed room-info request leaves navigation blocked.
		if (requestKey.equals(Constans.getExtRoomInfo)) {
			commitOK = false;
		}

		if (requestKey.contains("服务期限已到,请续费")) {
			runOnUiThread(() -> {
				showToast(error);
			});
		}
	}

	@Override
	public int setView() {
		return R.layout.activity_invite_manage;
	}
}
