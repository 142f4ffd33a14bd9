/*
 * Declares the app's HTTP API as one Retrofit interface, with each method bound to one relative
 * server path. Each method is a suspend function, so callers invoke it from a coroutine and get
 * the decoded body back. Every method returns a BaseResponse around its payload: a PageData for
 * paged lists, a single model for detail calls, and EmptyResult for actions that return no data.
 * Most calls POST a DTO as a JSON-style body, while the few GET calls take a query parameter or
 * nothing.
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
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin would otherwise compile generic parameters such as List<SecurityQuestionDTO> with
 * wildcard types, and Retrofit builds its body converters from those reflected types. Suppressing
 * the wildcards for the whole interface keeps the types exact for every method.
 */
@JvmSuppressWildcards
interface ZMTApiService {

    /**
     * The same ArticleDTO body type also drives getMyReplyTopic, and both calls return a page of
     * Article.
     */
    @POST("forumtopic/getListAll")
    suspend fun getAllTopic(@Body data: ArticleDTO): BaseResponse<PageData<Article>>

    /**
     * The four search calls below share the BaseSearchDTO body and differ only in path and in the
     * element type of the returned page.
     */
    @POST("forumboard/getFbListEs")
    suspend fun searchTown(@Body data: BaseSearchDTO): BaseResponse<PageData<ForumBoard>>

    @POST("forumtopic/getTopicEs")
    suspend fun searchTopic(@Body data: BaseSearchDTO): BaseResponse<PageData<Article>>

    @POST("forumtopic/getVideoEs")
    suspend fun searchVideo(@Body data: BaseSearchDTO): BaseResponse<PageData<Article>>

    @POST("anchor/getAnchorEs")
    suspend fun searchAnchor(@Body data: BaseSearchDTO): BaseResponse<PageData<Member>>

    /**
     * The favourite-program list pages with a plain PageDTO, while adding a program to favourites
     * uses CollectProgramDTO and returns only EmptyResult.
     */
    @POST("memberfavoriteprogram/getList")
    suspend fun getCollectProgram(@Body data: PageDTO): BaseResponse<PageData<ProgramInfo>>

    @POST("memberfavoriteprogram/addProgramToFavorite")
    suspend fun collectProgram(@Body data: CollectProgramDTO): BaseResponse<EmptyResult>

    /**
     * This call is a GET, so the id travels as the ftId query parameter, which Retrofit appends
     * and URL-encodes, rather than in a body.
     */
    @GET("forumtopic/getTopicDetail")
    suspend fun getArticleDetail(@Query("ftId") ftId: String): BaseResponse<Article>

    /**
     * This one sends an AttentionAndFansDTO body but returns ForumBoardOne pages, not the
     * ForumBoard type used by the other board lists.
     */
    @POST("forumleveloneboard/listForumBoard")
    suspend fun getBoardListWithModerator(@Body data: AttentionAndFansDTO): BaseResponse<PageData<ForumBoardOne>>

    /**
     * The document-centre calls run from a page of directories, to the articles filtered by
     * DocumentArticleDTO, to one article fetched through DocumentArticleDetailDTO.
     */
    @POST("documentcenterdirectory/list")
    suspend fun getDocumentDirectory(@Body data: PageDTO): BaseResponse<PageData<DocumentDirectory>>

    @POST("documentcenterarticle/list")
    suspend fun getDocumentDirectoryArticle(@Body data: DocumentArticleDTO): BaseResponse<PageData<DocumentDirectoryArticle>>

    @POST("documentcenterarticle/detail")
    suspend fun getDocumentDirectoryArticleById(@Body data: DocumentArticleDetailDTO): BaseResponse<DocumentDirectoryArticle>

    /**
     * Adding a board to favourites and listing favourite boards use separate DTOs, FbCollectDTO
     * and CollectTownListDTO.
     */
    @POST("memberFavoriteForumBoard/addForumBoardToFavorite")
    suspend fun collectTown(@Body data: FbCollectDTO): BaseResponse<EmptyResult>

    @POST("memberFavoriteForumBoard/getFavoriteForumBoardList")
    suspend fun getCollectTown(@Body data: CollectTownListDTO): BaseResponse<PageData<ForumBoard>>

    @POST("forumtopic/getListByReplyMember")
    suspend fun getMyReplyTopic(@Body data: ArticleDTO): BaseResponse<PageData<Article>>

    @POST("member/getMemberCollectTopicList")
    suspend fun getMyCollect(@Body data: CollectTopicListDTO): BaseResponse<PageData<Article>>

    @POST("member/getMemberWatchVideoList")
    suspend fun getMyWatchedVideo(@Body data: PageDTO): BaseResponse<PageData<Article>>

    /**
     * The call gets EmptyResult back, so callers learn only whether the server accepted the
     * MemberCloseDTO.
     */
    @POST("member/memberClosed")
    suspend fun closeMemeber(@Body data : MemberCloseDTO):BaseResponse<EmptyResult>

    /**
     * A TypePageDTO body filters the mixed list of invitations and applications, which comes back
     * as a single page type.
     */
    @POST("applyAndInvite/page")
    suspend fun getInvitationAndApplicationList(@Body data: TypePageDTO): BaseResponse<PageData<InvitationAndApplicationInfo>>

    @POST("forumboard/memberFollowInFb")
    suspend fun getMyAttentionForumBoardList(@Body data: TownDTO): BaseResponse<PageData<ForumBoard>>

    /**
     * Unlike the other list calls, this GET takes no parameters and returns a bare MutableList, so
     * the result is not paged.
     */
    @GET("applyAndInvite/getApplyTypeList")
    suspend fun getApplicationList(): BaseResponse<MutableList<ApplicationInfo>>

    @POST("applyAndInvite/apply")
    suspend fun saveApplication(@Body data : SaveApplicationDTO):BaseResponse<EmptyResult>

    /**
     * Agreeing to or refusing an invitation and cancelling an application all send the same
     * ApplyDTO body to different paths.
     */
    @POST("applyAndInvite/agreeInvite")
    suspend fun agreeInvite(@Body data : ApplyDTO):BaseResponse<EmptyResult>

    @POST("applyAndInvite/refuseInvite")
    suspend fun refuseInvite(@Body data : ApplyDTO):BaseResponse<EmptyResult>

    @POST("applyAndInvite/cancelApply")
    suspend fun cancelApply(@Body data : ApplyDTO):BaseResponse<EmptyResult>

    @POST("forummoderator/updateForumLevelOneBoardList")
    suspend fun saveModerator(@Body data : SaveModeratorDTO):BaseResponse<EmptyResult>

    /**
     * The moderator topic lists are paged with a plain PageDTO, while the reply lists below need a
     * ReplyListDTO.
     */
    @POST("forummoderatoroperation/getClosedTopicList")
    suspend fun getCloseTopicList(@Body data : PageDTO):BaseResponse<PageData<Article>>

    @POST("forummoderatoroperation/getReviewTopicList")
    suspend fun getReviewTopicList(@Body data : PageDTO):BaseResponse<PageData<Article>>

    @POST("forummoderatoroperation/getClosedReplyList")
    suspend fun getCloseReplyList(@Body data : ReplyListDTO):BaseResponse<PageData<ReplyInfo>>

    @POST("forummoderatoroperation/getReviewReplyList")
    suspend fun getReviewReplyList(@Body data : ReplyListDTO):BaseResponse<PageData<ReplyInfo>>

    /**
     * Both reply actions return the updated ReplyInfo rather than EmptyResult.
     */
    @POST("forummoderatoroperation/setReplyReview")
    suspend fun reviewReply(@Body data: ReviewReplyDTO):BaseResponse<ReplyInfo>

    @POST("forummoderatoroperation/setReplyClosed")
    suspend fun closeReply(@Body data : CloseReplyDTO):BaseResponse<ReplyInfo>

    /**
     * This GET takes no parameters and returns a plain List, so the result is not paged.
     */
    @GET("transaction/getSecurityQuestionList")
    suspend fun getSecurityQuestionList(): BaseResponse<List<SecurityQuestionDTO>>

    @POST("transaction/submitQcoinAccountInfo")
    suspend fun addQcoinAccount(@Body data: AddQcoinAccountDTO): BaseResponse<EmptyResult>

    @POST("transaction/getQcoinAccountInfo")
    suspend fun getQcoinAccountInfo(@Body data: QueryAccountDTO): BaseResponse<QcoinAccountModel>

    @POST("transaction/getTransactionList")
    suspend fun getTransactionList(@Body data: QueryCoinTradeListDTO):BaseResponse<PageData<QcoinTrade>>

    @POST("transaction/deletedCoin")
    suspend fun deletedCoin(@Body data: DeletedCoinDTO): BaseResponse<EmptyResult>

    /**
     * The order call returns its payload as a plain String, unlike the EmptyResult from
     * completeOrder.
     */
    @POST("payPal/createOrderApp")
    suspend fun createOrderApp(@Body data: CreateOrderAppDTO): BaseResponse<String>

    @POST("payPal/completeOrder")
    suspend fun completeOrder(@Body data: CompleteOrderDTO): BaseResponse<EmptyResult>


    /**
     * Top-up and support records each have a paged list call and a detail call, and each of the
     * four takes its own query DTO.
     */
    @POST("transaction/getCoinTopUpList")
    suspend fun getCoinTopUpList(@Body data: QueryCoinTopUpListDTO):BaseResponse<PageData<QcoinTopUp>>

    @POST("transaction/getCoinTopUpDetail")
    suspend fun getCoinTopUpDetail(@Body data: QueryCoinTopUpDetailDTO):BaseResponse<QcoinTopUp>

    @POST("transaction/getCoinSupportingList")
    suspend fun getCoinSupportingList(@Body data: QueryCoinSupportListDTO):BaseResponse<PageData<QcoinSupport>>

    @POST("transaction/getCoinSupportingDetail")
    suspend fun getCoinSupportingDetail(@Body data: QueryCoinSupportDetailDTO):BaseResponse<QcoinSupport>

    @POST("member/sendEmailNew")
    suspend fun sendEmailNew(): BaseResponse<EmptyResult>

    @POST("member/sendEmail")
    suspend fun sendEmail(@Body data: SendEmailDTO): BaseResponse<EmptyResult>

    @POST("transaction/forgetPayPassword")
    suspend fun forgetPayPassword(@Body data: ForgetPayPasswordDTO): BaseResponse<EmptyResult>
}
