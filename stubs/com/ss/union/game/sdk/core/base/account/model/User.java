package com.ss.union.game.sdk.core.base.account.model;

import com.ss.union.game.sdk.core.base.account.constant.LGAccountConstant;

import java.util.UUID;

/** Stand-in for the SDK's user (stubs/): a new user gets a new id. */
public class User {
    public final String userId = UUID.randomUUID().toString();
    public final LGAccountConstant.LoginType loginType;

    public User(LGAccountConstant.LoginType loginType) {
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        return loginType + " " + userId;
    }
}
