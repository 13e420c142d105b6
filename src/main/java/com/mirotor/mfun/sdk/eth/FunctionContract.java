package com.mirotor.mfun.sdk.eth;

import com.akasanet.mfun.proto.notice.NoticeOuterClass;
import com.akasanet.mfun.proto.user.User;

import java.util.List;

/**
 * Groups the friend and notice presenter interface with the view callbacks it reports to.
 */
public class FunctionContract {

    public interface IPresenter {
        void requestInviteList(int offset, int limit);

        /**
         * Type 1 asks for the main notice, any other type for the notice list.
         */
        void requestNoticeList(int type);

        void addIView(IView iView);

        void removeIView(IView iView);

        void closeMainNotice();
    }

    public interface IView {
        void onInviteListResponse(boolean success, List<User.InvitationFriend> list);

        void onNotifyListResponse(boolean success, List<NoticeOuterClass.Notice> notices, String errMsg);

        void onNotifyMainResponse(boolean success, List<NoticeOuterClass.Notice> notices, String error);
    }
}
