package stubs

/** Tests alone may pay: gives the stand-in's [account] [n] more credits (the stand-in sells none). */
fun BackendStub.grantCredits(account: String, n: Int) = change(account, BackendStub.RECHARGE, n, "test_grant", "测试赠送")

/** Tests alone may make a user VIP: the stand-in's [account] becomes one (the stand-in takes no code). */
fun BackendStub.grantVip(account: String) = synchronized(this) {
    accounts.getValue(account).let { it.user = it.user.copy(isVip = true) }
}
