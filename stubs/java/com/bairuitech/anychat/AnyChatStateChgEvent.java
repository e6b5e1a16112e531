// Stand-in for the AnyChat video-call SDK: user state-change events.
package com.bairuitech.anychat;

public interface AnyChatStateChgEvent {
    void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenMic);

    void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState);

    void OnAnyChatChatModeChgMessage(int dwUserId, boolean bOpenChatMode);

    void OnAnyChatActiveStateChgMessage(int dwUserId, int dwState);

    void OnAnyChatP2PConnectStateMessage(int dwUserId, int dwState);
}
