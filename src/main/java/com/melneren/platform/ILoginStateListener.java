package com.melneren.platform;

/**
 * The object argument depends on the code: a message string, a user, or null.
 */
public interface ILoginStateListener {
    int CODE_SUCCESS = 0; // 校验成功
    int CODE_FAILED = 1; // 校验失败
    int CODE_CANCEL = 4; // 取消登入
    int CODE_DURING = 3; // 进行中
    int CODE_INFOBACK_SUCCESS = 5; // 获取第三方网站授权信息成功，可以下一步了
    int CODE_INFOBACK_FAILED = 6; // 获取第三方网站授权信息失败
    int CODE_SUCCESS_LOGIN_SERVER = 0x111; // 快捷登录成功
    int CODE_FAIL_LOGIN_SERVER = 0x112; // 快捷登录失败
    int CODE_SUCCESS_LOGIN_BIND = 0x113; // 成功绑定
    int CODE_FAILED_BIND_SERVER = 0x114; // 绑定失败
    int CODE_REGISTER_ING = 16; // 正在注册过程中
    int CODE_REGISTER_SUCCESS = 18; // 注册成功
    int CODE_REGISTER_FAILED = 19; // 注册失败
    int CODE_NICK_EXIST = 20; // 昵称重复

    void loginStatus(int code, Object object);
}
