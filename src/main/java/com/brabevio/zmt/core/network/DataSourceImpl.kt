/*
 * Exposes the app's remote calls as suspend functions, and each one ends in exactly one call on
 * ApiBase.INSTANCE.service. Most methods hand a DTO built by the caller straight through. The rest
 * build the request DTO from plain arguments and fix the page size themselves: 10 for most lists
 * and 20 for the moderator board list. Every method returns the service's BaseResponse unchanged
 * and catches nothing, so any exception thrown by the service call reaches the caller. The class
 * keeps no fields and does not enforce an order of calls, so each method stands alone.
 */
package com.brabevio.zmt.core.network

import com.brabevio.zmt.core.bean.ApplicationInfo
import com.brabevio.zmt.core.bean.DocumentDirectory
import com.brabevio.zmt.core.bean.DocumentDirectoryArticle
import com.brabevio.zmt.core.bean.ForumBoard
import com.brabevio.zmt.core.bean.InvitationAndApplicationInfo
import com.brabevio.zmt.core.bean.Member
import com.brabevio.zmt.core.bean.ProgramInfo
import com.brabevio.zmt.core.dto.ApplyDTO
import com.brabevio.zmt.core.dto.ArticleDTO
import com.brabevio.zmt.core.dto.AttentionAndFansDTO
import com.brabevio.zmt.core.dto.BaseSearchDTO
import com.brabevio.zmt.core.dto.CollectProgramDTO
import com.brabevio.zmt.core.dto.CollectTopicListDTO
import com.brabevio.zmt.core.dto.CollectTownListDTO
import com.brabevio.zmt.core.dto.DocumentArticleDTO
import com.brabevio.zmt.core.dto.DocumentArticleDetailDTO
import com.brabevio.zmt.core.dto.FbCollectDTO
import com.brabevio.zmt.core.dto.MemberCloseDTO
import com.brabevio.zmt.core.dto.PageDTO
import com.brabevio.zmt.core.dto.ReplyListDTO
import com.brabevio.zmt.core.dto.SaveApplicationDTO
import com.brabevio.zmt.core.dto.SaveModeratorDTO
import com.brabevio.zmt.core.dto.TownDTO
import com.brabevio.zmt.core.dto.TypePageDTO
import com.brabevio.zmt.core.dto.req.SendEmailDTO
import com.brabevio.zmt.core.dto.req.article.CloseReplyDTO
import com.brabevio.zmt.core.dto.req.article.ReviewReplyDTO
import com.brabevio.zmt.core.dto.req.qcoin.AddQcoinAccountDTO
import com.brabevio.zmt.core.dto.req.qcoin.CompleteOrderDTO
import com.brabevio.zmt.core.dto.req.qcoin.CreateOrderAppDTO
import com.brabevio.zmt.core.dto.req.qcoin.DeletedCoinDTO
import com.brabevio.zmt.core.dto.req.qcoin.ForgetPayPasswordDTO
import com.brabevio.zmt.core.dto.req.qcoin.QueryAccountDTO
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinSupportDetailDTO
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinSupportListDTO
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinTopUpDetailDTO
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinTopUpListDTO
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinTradeListDTO
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.dto.res.article.ForumBoardOne
import com.brabevio.zmt.core.dto.res.article.ReplyInfo
import com.brabevio.zmt.core.dto.res.qcoin.QcoinAccountModel
import com.brabevio.zmt.core.dto.res.qcoin.QcoinSupport
import com.brabevio.zmt.core.dto.res.qcoin.QcoinTopUp
import com.brabevio.zmt.core.dto.res.qcoin.QcoinTrade
import com.brabevio.zmt.core.dto.res.qcoin.SecurityQuestionDTO

import retrofit2.http.Body

class DataSourceImpl {
    companion object {
        /**
         * Shared instance for callers; because the class has no fields, sharing it carries no
         * state from one call to the next.
         */
        val INSTANCE = DataSourceImpl()
    }

    suspend fun getSecurityQuestionList(): BaseResponse<List<SecurityQuestionDTO>> {
        return ApiBase.INSTANCE.service.getSecurityQuestionList()
    }

    /**
     * Lists topics through getAllTopic, the same endpoint getMyRepostArticle uses; the two differ
     * only in which optional fields are filled in after construction.
     */
    suspend fun getArticle(
        currPage: Int,
        showClosed: Boolean,
        efmId: String,
        content: String
    ): BaseResponse<PageData<Article>> {
        // currPage is forwarded without any check, and the page size is fixed at 10 whatever the
        // screen shows.
        val dto = ArticleDTO(efmId = efmId, currPage = currPage, pageSize = 10).apply {
            this.content = content
            // The request carries the flag as an integer, so true becomes 1 and false becomes 0.
            this.showClosed = if (showClosed) 1 else 0
        }
        return ApiBase.INSTANCE.service.getAllTopic(dto)
    }

    /**
     * Uses the same getAllTopic endpoint as getArticle, but sets repost and leaves content at
     * whatever ArticleDTO defaults to.
     */
    suspend fun getMyRepostArticle(
        currPage: Int,
        showClosed: Boolean,
        efmId: String
    ): BaseResponse<PageData<Article>> {
        val dto = ArticleDTO(efmId = efmId, currPage = currPage, pageSize = 10).apply {
            this.showClosed = if (showClosed) 1 else 0
            // repost is sent as the string "1", not as a number like showClosed.
            this.repost = "1"
        }
        return ApiBase.INSTANCE.service.getAllTopic(dto)
    }

    /**
     * showClosed is never set here, so the request keeps ArticleDTO's default, and the call goes
     * to getMyReplyTopic instead of getAllTopic.
     */
    suspend fun getMyReplyArticle(
        currPage: Int,
        efmId: String,
        content: String
    ): BaseResponse<PageData<Article>> {
        val dto = ArticleDTO(efmId = efmId, currPage = currPage, pageSize = 10).apply {
            this.content = content
        }
        return ApiBase.INSTANCE.service.getMyReplyTopic(dto)
    }

    /**
     * Only type 0 takes the review branch; any other value, such as 1, 2 or -1, falls through to
     * the closed-topic list.
     */
    suspend fun getArticleByType(currPage: Int, type: Int): BaseResponse<PageData<Article>> {
        if (type == 0) { // 待审核
            return ApiBase.INSTANCE.service.getReviewTopicList(PageDTO(currPage, 10))
        }
        return ApiBase.INSTANCE.service.getCloseTopicList(PageDTO(currPage, 10))
    }

    suspend fun getMyCollectArticle(
        efmId: String, content: String, currPage: Int
    ): BaseResponse<PageData<Article>> {
        return ApiBase.INSTANCE.service.getMyCollect(CollectTopicListDTO(efmId, content, currPage, 10))
    }

    suspend fun getMyWatchedVideo(currPage: Int): BaseResponse<PageData<Article>> {
        return ApiBase.INSTANCE.service.getMyWatchedVideo(PageDTO(currPage, 10))
    }

    suspend fun getMyCollectProgram(currPage: Int): BaseResponse<PageData<ProgramInfo>> {
        return ApiBase.INSTANCE.service.getCollectProgram(PageDTO(currPage, 10))
    }

    suspend fun getMyCollectTown(content: String, currPage: Int): BaseResponse<PageData<ForumBoard>> {
        return ApiBase.INSTANCE.service.getCollectTown(CollectTownListDTO(content, currPage, 10))
    }

    suspend fun getArticleDetail(ftId: String): BaseResponse<Article> {
        return ApiBase.INSTANCE.service.getArticleDetail(ftId)
    }

    suspend fun getMyAttentionForumBoardList(currPage: Int, name: String, orderType: String): BaseResponse<PageData<ForumBoard>> {
        return ApiBase.INSTANCE.service.getMyAttentionForumBoardList(TownDTO(currPage, 10, name, orderType))
    }

    suspend fun collectTown(data: FbCollectDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.collectTown(data)
    }

    suspend fun collectProgram(data: CollectProgramDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.collectProgram(data)
    }

    suspend fun reviewReply(data: ReviewReplyDTO): BaseResponse<ReplyInfo> {
        return ApiBase.INSTANCE.service.reviewReply(data)
    }

    suspend fun closeReply(data: CloseReplyDTO): BaseResponse<ReplyInfo> {
        return ApiBase.INSTANCE.service.closeReply(data)
    }

    /**
     * Picks the endpoint the same way getArticleByType does, with 0 for the review list and
     * anything else for the closed list. Both branches build an identical ReplyListDTO whose first
     * and last fields are empty strings.
     */
    suspend fun getReplyListByType(currPage: Int, type: Int): BaseResponse<PageData<ReplyInfo>> {
        if (type == 0) { // 待审核
            return ApiBase.INSTANCE.service.getReviewReplyList(ReplyListDTO("", currPage, 10, ""))
        }
        return ApiBase.INSTANCE.service.getCloseReplyList(ReplyListDTO("", currPage, 10, ""))
    }

    suspend fun sendEmail(data: SendEmailDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.sendEmail(data)
    }

    /**
     * Takes no arguments, unlike sendEmail, so whatever the service needs for this request is not
     * supplied by this method.
     */
    suspend fun sendEmailNew(): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.sendEmailNew()
    }

    suspend fun addQcoinAccount(data: AddQcoinAccountDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.addQcoinAccount(data)
    }

    /**
     * Packs the account-closing type and code into a MemberCloseDTO and sends it to the service's
     * closeMemeber endpoint.
     */
    suspend fun closeAccount(type: Int, code: String): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.closeMemeber(MemberCloseDTO(type, code))
    }

    /**
     * searchTopic, searchVideo, searchAnchor and searchTown build the same BaseSearchDTO of search
     * text, order type, page and page size 10. They differ only in the endpoint they call and the
     * item type of the returned page.
     */
    suspend fun searchTopic(search: String, orderType: Int, currPage: Int): BaseResponse<PageData<Article>> {
        return ApiBase.INSTANCE.service.searchTopic(BaseSearchDTO(search, orderType, currPage, 10))
    }

    suspend fun searchVideo(search: String, orderType: Int, currPage: Int): BaseResponse<PageData<Article>> {
        return ApiBase.INSTANCE.service.searchVideo(BaseSearchDTO(search, orderType, currPage, 10))
    }

    suspend fun searchAnchor(search: String, orderType: Int, currPage: Int): BaseResponse<PageData<Member>> {
        return ApiBase.INSTANCE.service.searchAnchor(BaseSearchDTO(search, orderType, currPage, 10))
    }

    suspend fun searchTown(search: String, orderType: Int, currPage: Int): BaseResponse<PageData<ForumBoard>> {
        return ApiBase.INSTANCE.service.searchTown(BaseSearchDTO(search, orderType, currPage, 10))
    }

    /**
     * The page size here is fixed at 10, and the only input is the page number.
     */
    suspend fun getDocumentDirectoryList(currPage: Int): BaseResponse<PageData<DocumentDirectory>> {
        return ApiBase.INSTANCE.service.getDocumentDirectory(PageDTO(currPage, 10))
    }

    /**
     * dcdid picks the directory whose articles are paged, and it goes into the DTO ahead of the
     * page number.
     */
    suspend fun getDocumentDirectoryArticleList(currPage: Int, dcdid: String): BaseResponse<PageData<DocumentDirectoryArticle>> {
        return ApiBase.INSTANCE.service.getDocumentDirectoryArticle(DocumentArticleDTO(dcdid, currPage, 10))
    }

    /**
     * Wraps the single id in DocumentArticleDetailDTO, where getArticleDetail passes its id to the
     * service bare.
     */
    suspend fun getDocumentDirectoryArticleById(dcaId: String): BaseResponse<DocumentDirectoryArticle> {
        return ApiBase.INSTANCE.service.getDocumentDirectoryArticleById(DocumentArticleDetailDTO(dcaId))
    }

    /**
     * This is the only list method here with a page size of 20 rather than 10, and it reuses
     * AttentionAndFansDTO to carry the target member id.
     */
    suspend fun getBoardListWithModerator(currPage: Int, targetMemberId: String): BaseResponse<PageData<ForumBoardOne>> {
        val dto = AttentionAndFansDTO(targetMemberId, currPage, 20)
        return ApiBase.INSTANCE.service.getBoardListWithModerator(dto)
    }

    /**
     * The list is passed on as given, after targetMemberId in the DTO; this method neither filters
     * nor removes duplicates.
     */
    suspend fun saveModerator(list: List<String>, targetMemberId: String): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.saveModerator(SaveModeratorDTO(targetMemberId, list))
    }

    suspend fun getApplicationList(): BaseResponse<List<ApplicationInfo>> {
        return ApiBase.INSTANCE.service.getApplicationList()
    }

    suspend fun saveApplicationInfo(data: SaveApplicationDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.saveApplication(data)
    }

    /**
     * Paging and type selection come from the caller's TypePageDTO; this method adds no page size
     * of its own.
     */
    suspend fun getApplicationAndInvitationList(data: TypePageDTO): BaseResponse<PageData<InvitationAndApplicationInfo>> {
        return ApiBase.INSTANCE.service.getInvitationAndApplicationList(data)
    }

    /**
     * cancelApply, agreeApply and refuseApply all take the same ApplyDTO. agreeApply and
     * refuseApply forward it to the service's agreeInvite and refuseInvite endpoints.
     */
    suspend fun cancelApply(data: ApplyDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.cancelApply(data)
    }

    suspend fun agreeApply(data: ApplyDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.agreeInvite(data)
    }

    suspend fun refuseApply(data: ApplyDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.refuseInvite(data)
    }

    /**
     * The Qcoin methods from here to the end pass the caller's request DTO through untouched, so
     * any paging or filters must already be set in that DTO.
     */
    suspend fun getQcoinAccountInfo(data: QueryAccountDTO): BaseResponse<QcoinAccountModel> {
        return ApiBase.INSTANCE.service.getQcoinAccountInfo(data)
    }

    suspend fun getCoinTopUpList(data: QueryCoinTopUpListDTO): BaseResponse<PageData<QcoinTopUp>> {
        return ApiBase.INSTANCE.service.getCoinTopUpList(data)
    }

    suspend fun getCoinTopUpDetail(data: QueryCoinTopUpDetailDTO): BaseResponse<QcoinTopUp> {
        return ApiBase.INSTANCE.service.getCoinTopUpDetail(data)
    }

    suspend fun getCoinSupportingList(data: QueryCoinSupportListDTO): BaseResponse<PageData<QcoinSupport>> {
        return ApiBase.INSTANCE.service.getCoinSupportingList(data)
    }

    suspend fun getCoinSupportingDetail(data: QueryCoinSupportDetailDTO): BaseResponse<QcoinSupport> {
        return ApiBase.INSTANCE.service.getCoinSupportingDetail(data)
    }

    suspend fun getTransactionList(data: QueryCoinTradeListDTO): BaseResponse<PageData<QcoinTrade>> {
        return ApiBase.INSTANCE.service.getTransactionList(data)
    }

    /**
     * Gives back only success or failure as EmptyResult, with no data in the response body.
     */
    suspend fun forgetPayPassword(data: ForgetPayPasswordDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.forgetPayPassword(data)
    }

    suspend fun deletedCoin(data: DeletedCoinDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.deletedCoin(data)
    }

    /**
     * This is the only method here whose response payload is a plain String; the method itself
     * does not read or check that value.
     */
    suspend fun createOrderApp(@Body data: CreateOrderAppDTO): BaseResponse<String> {
        return ApiBase.INSTANCE.service.createOrderApp(data)
    }

    /**
     * Nothing in this class links completeOrder to an earlier createOrderApp call, so the caller
     * must carry any order data between the two.
     */
    suspend fun completeOrder(@Body data: CompleteOrderDTO): BaseResponse<EmptyResult> {
        return ApiBase.INSTANCE.service.completeOrder(data)
    }
}
