package stubs

/** Tests alone may pay: gives the stand-in's [account] [n] more credits (the stand-in sells none). */
fun BackendStub.grantCredits(account: String, n: Int) = change(account, BackendStub.RECHARGE, n, "test_grant", "测试赠送")
